#!/bin/sh
# Build step, run by Maven before compiling: unpacks the AARs that copy-dependencies put in
# target/aar, adds their classes to target/classes, makes the R classes with Debian's aapt and
# tells Robolectric where the linked resources are.
set -e
api=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install aapt" >&2; exit 1; }
[ -f $api ] || { echo "$api is missing: apt-get install android-framework-res" >&2; exit 1; }
t=$PWD/target
mkdir -p $t/classes $t/r $t/test-classes/com/android/tools
res= packages=
for aar in $t/aar/*.aar; do
  d=${aar%.aar}
  rm -rf $d && mkdir $d && (cd $d && jar xf $aar)
  for j in $d/classes.jar $d/libs/*.jar; do
    if [ -f $j ]; then (cd $t/classes && jar xf $j); fi
  done
  if [ -d $d/res ]; then res="$res -S $d/res"; fi
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $api -J $t/r \
  -F $t/resources.ap_ --extra-packages ${packages#:} -S src/main/res $res
javac -nowarn -d $t/classes $(find $t/r -name R.java)
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' $t/resources.ap_ \
  $PWD/src/main/AndroidManifest.xml > $t/test-classes/com/android/tools/test_config.properties
