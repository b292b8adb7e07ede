#!/bin/bash
set -e
cd target; mkdir -p gen; res=; pk=app.media.player
for a in dependency/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d; [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d classes
  [ ! -d $d/res ] || res="$res -S $d/res"
  pk=$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|' dependency/*/res/values/values.xml
aapt package -f -m --auto-add-overlay --non-constant-id -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages $pk -J gen -F app.ap_
javac -d classes $(find gen -name R.java)
