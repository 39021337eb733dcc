#!/usr/bin/env bash
# Unpacks the AAR libraries that Maven copied, puts their classes on the class path and runs Debian's
# aapt over the app's res and theirs to make R (one set of ids) and the resource package.
# Usage: android-res.sh <target dir> <src/main dir> <app package> <extra packages a:b> <framework-res.apk>
set -euo pipefail
target=$1 main=$2 pkg=$3 extra=$4 framework=$5
x=$target/aar-x
rm -rf "$x" "$target/generated-sources/r"
mkdir -p "$x" "$target/classes" "$target/aar-test-classes" "$target/generated-sources/r"
res=(-S "$main/res")
pkgs=$extra
unpack() { # <aar> <classes dir>
  local d=$x/$(basename "$1" .aar) j
  mkdir -p "$d" && unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  case $(basename "$1") in com.android.support.*) rm -rf "$d/res" ;; esac
  if [ -d "$d/res" ] && [ "$2" = "$target/classes" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's|<id name="([^"]*)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
      -e 's|(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"|\1|g' \
      -e 's|<attr format="[^"]*"[[:space:]]+(name="android:)|<attr \1|g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
    res+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); fi
  fi
}
for a in "$target"/aar/main/*.aar; do unpack "$a" "$target/classes"; done
for a in "$target"/aar/test/*.aar; do
  [ -f "$target/aar/main/$(basename "$a")" ] || unpack "$a" "$target/aar-test-classes"
done
assets=(); [ -d "$main/assets" ] && assets=(-A "$main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$main/AndroidManifest.xml" "${res[@]}" \
  "${assets[@]}" -I "$framework" -J "$target/generated-sources/r" --custom-package "$pkg" \
  --extra-packages "$pkgs" -F "$target/resources.ap_"
