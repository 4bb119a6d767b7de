#!/usr/bin/env bash
# Compiles and links src/main/res with Debian's aapt2 (run by Maven in generate-sources).
# Ids are pinned to the committed R.java, which stays the only com.cyvarel.R that is compiled.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/gen" "$T/res" "$T/aar"
mkdir -p "$T/gen" "$T/res" "$T/aar" "$T/classes"

# "com.cyvarel:type/name = 0x7f......" for every int in R.java (styleable arrays skipped).
awk '/public static final class/ { type = $5 }
     type != "styleable" && /public static final int [A-Za-z0-9_]+ = 0x/ {
       sub(";", "", $7); print "com.cyvarel:" type "/" $5 " = " $7 }' \
  src/main/java/com/cyvarel/R.java > "$T/stable-ids.txt"

# Library AARs: classes next to ours, resources as overlays.
overlays=()
for aar in "$T"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$T/aar/$name"
  [ -f "$T/aar/$name/classes.jar" ] && unzip -qo "$T/aar/$name/classes.jar" -x 'META-INF/*' -d "$T/classes"
  if [ -d "$T/aar/$name/res" ]; then
    aapt2 compile --dir "$T/aar/$name/res" -o "$T/res/$name.zip"
    overlays+=(-R "$T/res/$name.zip")
  fi
done
for aar in "$T"/test-aars/*.aar; do
  [ -e "$aar" ] || continue
  unzip -qo "$aar" classes.jar -d "$T/test-aars/$(basename "$aar" .aar)"
done

aapt2 compile --dir src/main/res -o "$T/res/app.zip"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -o "$T/resources.ap_" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
  --stable-ids "$T/stable-ids.txt" "${assets[@]}" "$T/res/app.zip" "${overlays[@]}" --auto-add-overlay \
  --extra-packages android.support.v7.recyclerview --java "$T/gen"
rm -f "$T/gen/com/cyvarel/R.java"
