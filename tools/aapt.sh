#!/bin/bash
# Run by mvn in generate-sources (cwd = project basedir), after dependency:copy-dependencies put every AAR in target/aar/.
# Unpacks each AAR and puts its classes on the compile and test class path (target/classes), then runs Debian's aapt (v1)
# against Debian's framework-res.apk: R.java for the app and for each library package with resources, and the binary
# resources apk that Robolectric reads.
set -euo pipefail
T=target; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/generated-sources/r $T/android
res=(-S src/main/res); pkgs=()
for aar in $T/aar/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  if [ -d "$d"/res ]; then
    # aapt v1 rejects the short form <id name="x"/>
    find "$d"/res -path '*/values*/*.xml' -exec sed -i 's#<id name=#<item type="id" name=#g' {} +
    res+=(-S "$d"/res)
  fi
  if [ -s "$d"/R.txt ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"/AndroidManifest.xml | head -1)"); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I $FW -J $T/generated-sources/r -F $T/android/resources.ap_ \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)"
