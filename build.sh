# Builds the app and runs its tests.
set -e
b=build c=node_modules/@capacitor/android/capacitor/src/main
npm ci
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve "$b/lib/[artifact]-[revision].[ext]"
for a in $b/lib/*.aar; do unzip -qo $a -d ${a%.aar}; done
for d in $b/lib/*/ $c src/main; do
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $b/$((++i)).zip && r="$r -R $b/$i.zip"
done
awk '/class/{t=$5} /0x/{if(t=="style")gsub(/_/,".",$4); print "cloud.selnedor.app:"t"/"$4"="substr($6,1,10)}' src/main/java/cloud/selnedor/app/R.java > $b/ids
aapt2 link -o $b/app.apk -I $b/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml $r --auto-add-overlay -A src/main/assets \
  -A $c/assets --java $b/gen --custom-package com.getcapacitor.android --stable-ids $b/ids --extra-packages \
  $(grep -hoP '(?<=package=")[^"]*' $b/lib/*/AndroidManifest.xml | paste -sd:)
cp=$(echo $b/lib/*.jar $b/lib/*/classes.jar | tr ' ' :)
javac -d $b/classes -cp $cp $(find src $c/java $b/gen -name '*.java')
java -cp $b/classes:src/test/resources:$cp org.junit.runner.JUnitCore cloud.selnedor.app.MainActivityTest
