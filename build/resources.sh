#!/bin/bash
# Resource step: puts the classes of every unpacked AAR on the class path (target/classes) and
# compiles the app's resources with those of the AARs through Debian's aapt, which writes R for
# the app and for each AAR package, and the resource table Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/generated-sources/r
res=(); pkgs=()
mkdir -p $T/aar-test-classes
for a in $T/aar/*.aar; do
  d=${a%.aar}/
  [ -f "${d}classes.jar" ] || unzip -o -q "$a" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true

  if [ "$(basename "$d")" = androidx.test.monitor ]; then   # androidx.test:monitor, brought by Robolectric
    unzip -o -q "$d"classes.jar -d $T/aar-test-classes -x 'META-INF/*' >/dev/null 2>&1 || [ $? = 11 ]; continue
  fi
  for j in "$d"classes.jar "$d"libs/*.jar; do
    if [ -f "$j" ]; then unzip -o -q "$j" -d $T/classes -x 'META-INF/*' >/dev/null 2>&1 || [ $? = 11 ]; fi
  done
  if [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ]; then
    res+=(-S "${d}res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors --extra-packages "$extra" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_
