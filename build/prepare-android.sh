#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files: their classes go to target/classes,
# their res/ (and assets/) and the app's res/ go through aapt, which writes R for every package and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target/aars target/classes target/generated-sources/aapt
res=()
pkgs=org.welnetra.genesis.walletkioskmanager
for f in target/aar-files/*.aar; do
  d=target/aars/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d target/classes
    done
  fi
  [ -d "$d/assets" ] && res+=(-A "$d/assets")
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" \
  -J target/generated-sources/aapt -F target/resources.ap_
