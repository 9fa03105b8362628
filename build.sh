# Builds and tests (arguments go to mvn): sources gathered in target/gen, AARs unpacked, resources packed.
set -e
npm ci -s
mvn -q -B org.apache.maven.plugins:maven-dependency-plugin:3.6.1:copy-dependencies -DincludeTypes=aar
cd target
c=../node_modules/@capacitor/android/capacitor/src/main
mkdir -p gen && cp -r ../src/main/java/. $c/java/. gen
for a in dependency/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && s="$s -S $d/res"
  p=$p:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -d'"' -f2)
done
sed -i 's/<id name=/<item type="id" name=/' dependency/*/res/values/values.xml
aapt p -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S $c/res $s -A $c/assets -J gen -F app.apk --custom-package com.getcapacitor.android --extra-packages ${p#:}
cd .. && mvn -B test "$@"
