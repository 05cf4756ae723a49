#!/bin/bash
# Makes R (the app's, the library module's and each AAR's package) and the resource table that Robolectric loads,
# with Debian's aapt from ../src/main/res and the AARs' res/ unpacked by ../libs.
set -euo pipefail
target=$1 framework=$2
here=$(cd "$(dirname "$0")" && pwd)
libs=$here/../libs/target
rdir=$target/generated-sources/r
rm -rf "$rdir"; mkdir -p "$rdir" "$target/test-config/com/android/tools"
res=(-S "$here/../src/main/res")
for d in "$libs"/res/*; do res+=(-S "$d"); done
packages=$( (echo com.dravovel.mobileirdc; cat "$libs/packages.txt") | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$here/../src/main/AndroidManifest.xml" "${res[@]}" \
  -I "$framework" -J "$rdir" --extra-packages "$packages" -F "$target/resources.ap_"
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$here/../src/main/AndroidManifest.xml
android_custom_package=com.dravovel.tiantian
PROPS
