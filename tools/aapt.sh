#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied (target/aars/main: compile scope,
# target/aars/all: every scope), puts their classes on the main (or test) classpath, and runs
# aapt over the app's and the libraries' resources: R for every package, and the resource apk
# that Robolectric reads through com/android/tools/test_config.properties.
set -e
T=target
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r src/main/assets
RES=()
PKGS=com.hyphenate.easeui
for a in $(find $T/aars/all -name '*.aar' | sort); do
  name=$(basename "$a" .aar)
  d=$T/aar/$name
  mkdir -p $d
  unzip -qo "$a" -d $d
  out=$T/test-classes
  if [ -n "$(find $T/aars/main -name "$name.aar")" ]; then out=$T/classes; fi
  if [ -f $d/classes.jar ]; then unzip -qo $d/classes.jar -d $out -x 'META-INF/*'; fi
  for j in $d/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $out -x 'META-INF/*'; fi
  done
  if [ -d $d/res ]; then RES+=(-S $d/res); fi
  PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${RES[@]}" -A src/main/assets \
  --extra-packages "$PKGS" -J $T/generated-sources/r -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.zl5555.zanliao\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
