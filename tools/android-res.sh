#!/usr/bin/env bash
# Unpacks the AARs that the pom copied to <build dir>/aar, joins their classes.jar into one jar for the
# class path, and has Debian's aapt make R (app and library packages) and the resource package
# (<build dir>/resources.ap_) that Robolectric loads. Argument: the build dir (default target).
set -euo pipefail
cd "$(dirname "$0")/.."
out=${1:-target}
aar=$out/aar gen=$out/generated-sources/r
rm -rf "$aar/x" "$gen" && mkdir -p "$aar/x/classes" "$gen"
res=() pkgs=()
for f in "$aar"/*.aar; do
  d="$aar/x/$(basename "$f" .aar)"
  mkdir -p "$d" && unzip -q -o "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$aar/x/classes"; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf "$aar/x/classes/META-INF"
(cd "$aar/x/classes" && jar cf ../../aar-classes.jar .)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$out/resources.ap_" --extra-packages "$extra"
