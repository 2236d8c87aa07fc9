#!/usr/bin/env bash
# Run by maven-antrun-plugin in generate-sources; inputs are env vars (absolute paths, see pom.xml).
# AARS_MAIN/AARS_ALL: ':'-separated .aar paths from dependency:build-classpath, in class path order.
# 1) unpack each AAR; its classes.jar (+libs/*.jar) into CLASSES_DIR (test-only AARs: TEST_CLASSES_DIR)
# 2) aapt v1: R.java for the app, EXTRA_PACKAGES and every AAR package with resources, and the resources .ap_ for Robolectric
set -euo pipefail
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
extract() { mkdir -p "$2"; if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
            rm -f "$2/META-INF/MANIFEST.MF"; }
list() { tr ':' '\n' < "$1" | sed '/^$/d'; }
rm -rf "$AARS_DIR" "$GEN_DIR"; W="$AARS_DIR/.work"
mkdir -p "$W/compat/values" "$GEN_DIR" "$CLASSES_DIR" "$TEST_CLASSES_DIR"
list "$AARS_MAIN" > "$W/main.txt"
res=("$W/compat"); pkgs=(${EXTRA_PACKAGES:+$EXTRA_PACKAGES})
while read -r aar; do
  v=$(dirname "$aar"); a=$(dirname "$v"); g=$(dirname "$a")
  d="$AARS_DIR/$(basename "$a")@$(echo "${g#*/repository/}" | tr / .)"
  extract "$aar" "$d"
  if grep -qxF "$aar" "$W/main.txt"; then out=$CLASSES_DIR; else out=$TEST_CLASSES_DIR; fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do if [ -f "$j" ]; then extract "$j" "$out"; fi; done
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -s "$d/R.txt" ] && [ -n "$p" ]; then pkgs+=("$p"); fi   # classes.jar holds no R classes
  if [ -d "$d/res" ]; then res+=("$d/res"); fi
done < <(list "$AARS_ALL")

# aapt v1 rejects aapt2-era values: <id name="x"/> ("Found tag id where item is expected") and a format on
# a framework attr in a styleable ('Attribute "android:translationX" has already been defined').
find "${res[@]}" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
# aapt v1 (API 29) can't link framework resources of API 30+: drop the libraries' -v30.. folders.
find "${res[@]}" -mindepth 1 -maxdepth 1 -type d -regex '.*-v[3-9][0-9]' -exec rm -rf {} +
# aapt v1 wants an id declared (@+id) before a layout refers to it; aapt2 does not.
find "${res[@]}" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
# Framework attrs newer than aapt's API 29 (android:lStar, 31): rename to a local attr "android_X", so the
# R field keeps the name the library bytecode reads (R.styleable.ColorStateListItem_android_lStar).
aapt dump resources "$FRAMEWORK" 2>/dev/null \
  | sed -n -E 's/.*spec resource 0x[0-9a-f]+ android:attr\/([A-Za-z0-9_]+).*/\1/p' | sort -u > "$W/fw.txt"
{ grep -rhoE '<attr name="android:[A-Za-z0-9_]+"' "${res[@]}" || true; } \
  | sed -E 's/.*android:([A-Za-z0-9_]+)"/\1/' | sort -u | comm -23 - "$W/fw.txt" > "$W/new.txt"
{ echo '<resources>'
  while read -r x; do
    echo "  <attr name=\"android_$x\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"
    { grep -rlF "android:$x" "${res[@]}" || true; } \
      | xargs -r sed -i -E -e "s/\"android:$x\"/\"android_$x\"/g" -e "s/ android:$x=\"[^\"]*\"//g"
  done < "$W/new.txt"
  echo '</resources>'; } > "$W/compat/values/aapt-compat.xml"
[ ! -s "$W/new.txt" ] || echo "aapt-package: renamed framework attrs unknown to aapt: $(tr '\n' ' ' < "$W/new.txt")"

S=(); for r in "$APP_RES" "${res[@]}"; do S+=(-S "$r"); done   # first -S wins on overlays
A=$(dirname "$APP_RES")/assets; if [ -d "$A" ]; then S+=(-A "$A"); fi   # the app's assets (emoji pictures)
extra=$(IFS=:; echo "${pkgs[*]}")
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" "${S[@]}" -I "$FRAMEWORK" \
  --min-sdk-version "${MIN_SDK:-21}" --target-sdk-version "${TARGET_SDK:-35}" \
  ${extra:+--extra-packages "$extra"} -J "$GEN_DIR" -F "$OUT_APK"
