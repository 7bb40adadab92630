#!/usr/bin/env bash
# Build step (run by Maven in generate-sources, after dependency:copy-dependencies put the AARs in
# target/aar/main and target/aar/test): unpacks each AAR into its own folder, puts its classes.jar and
# libs/*.jar into target/classes (test-only AARs into target/test-classes), then makes R and the
# resource package with Debian's aapt and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
B=$PWD; T=$B/target; X=$T/aar/x
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$X" "$T/classes" "$T/test-classes"
for scope in main test; do
    out=$T/classes; [ $scope = test ] && out=$T/test-classes
    for a in "$T"/aar/$scope/*.aar; do
        n=$(basename "$a" .aar)
        [ $scope = test ] && [ -e "$T/aar/main/$n.aar" ] && continue
        [ -e "$X/$n.$scope.done" ] && continue
        rm -rf "${X:?}/$n"; unzip -qo "$a" -d "$X/$n"
        for j in "$X/$n/classes.jar" "$X/$n"/libs/*.jar; do
            if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
        done
        touch "$X/$n.$scope.done"
    done
    rm -rf "$out/META-INF"  # the AARs' jar metadata is left out (resources are copied after this step)
done
# aapt: the app's res first, then every main AAR's res; R classes also for each AAR package with resources
S=(-S src/main/res); P=()
for a in "$T"/aar/main/*.aar; do
    d=$X/$(basename "$a" .aar)
    [ -d "$d/res" ] && S+=(-S "$d/res")
    [ -s "$d/R.txt" ] && P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
PKGS=$(printf "%s\n" "${P[@]}" | sort -u | paste -sd:)
printf '%s\n' "${S[@]}" > "$T/aar/aapt-res.txt"; echo "$PKGS" > "$T/aar/aapt-packages.txt"
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" "${S[@]}" \
    --extra-packages "$PKGS" -J "$T/generated-sources/r" -F "$T/zsedu.ap_"
# src/main/java already holds com.ixvafen.zsedu.Manifest (the permission names)
find "$T/generated-sources/r" -name Manifest.java -delete
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/zsedu.ap_
android_custom_package=com.ixvafen.zsedu
PROPS
