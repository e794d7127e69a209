/*
 * Robolectric test that starts the main activity, then checks its app name and the URL its bridge
 * web view has loaded.
 */
package cloud.selnedor.app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void startsTheBridgeOnTheAppAddress() {
    // setupActivity runs create, start and resume, so the bridge exists before the checks.
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    assertEquals("Program", activity.getString(R.string.app_name));
    assertEquals("http://localhost", activity.getBridge().getWebView().getUrl());
  }
}
