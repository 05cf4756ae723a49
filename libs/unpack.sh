#!/bin/bash
# Unpacks each AAR in $1/aars: classes.jar (and libs/*.jar) into $1/classes, res/ into $1/res/<name>,
# and the manifest's package into $1/packages.txt (aapt's --extra-packages).
set -euo pipefail
target=$1
rm -rf "$target/res" "$target/aar-tmp"; mkdir -p "$target/classes" "$target/res"
: > "$target/packages.txt"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  tmp="$target/aar-tmp/$name"; mkdir -p "$tmp"
  unzip -q -o "$aar" -d "$tmp"
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
  if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    cp -r "$tmp/res" "$target/res/$name"
    # Debian's aapt takes no <id name=".."/>: write it as an item
    find "$target/res/$name" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
  fi
  sed -n -E 's/.*package="([^"]+)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1 >> "$target/packages.txt"
done
rm -rf "$target/aar-tmp"
