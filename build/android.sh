#!/usr/bin/env bash
# Turns the fetched Android libraries (AARs) into what Maven and Robolectric read:
#  - classes/: every AAR's classes, unpacked where Maven's compilers and tests find them;
#  - generated-sources/r: R.java for the app and for each library package (aapt);
#  - aar/resources.ap_: the compiled resources and manifest, which Robolectric loads through
#    com/android/tools/test_config.properties.
# Usage: build/android.sh <target dir>
set -euo pipefail
target=$(realpath "$1")
base=$(cd "$(dirname "$0")/.." && pwd)
aar="$target/aar"
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$framework" ] || {
  echo "aapt and $framework are needed: apt-get install aapt android-framework-res" >&2; exit 1; }

if [ ! -f "$aar/unpacked" ] || [ ! -d "$target/classes" ] || [ -n "$(find "$aar/files" -newer "$aar/unpacked")" ]; then
  rm -rf "$aar/x"
  mkdir -p "$aar/x" "$target/classes"
  for f in "$aar"/files/*.aar; do
    d="$aar/x/$(basename "$f" .aar)"
    mkdir -p "$d" && unzip -qo "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$target/classes"; fi
    done
  done
  touch "$aar/unpacked"
fi

res=(-S "$base/src/main/res")
packages=()
for d in "$aar"/x/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  res+=(-S "$d/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I "$framework" -F "$aar/resources.ap_"

config="$target/generated-test-resources/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$aar/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.quavalia.sports.app.footballmap
PROPS
