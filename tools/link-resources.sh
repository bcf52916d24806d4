#!/bin/bash
# Unzips the AARs that Maven copied to TARGET/libs, mends their values files for Debian's aapt,
# merges their classes and the plain jars into TARGET/android-libs.jar, links the app's resources
# with theirs (R.java in TARGET/generated-sources/r, TARGET/resources.ap_) and writes the config
# that points Robolectric at them.
# Usage: link-resources.sh PROJECT_ROOT TARGET
set -euo pipefail
root=$1
out=$2
aars=$out/aars
if [ ! -f "$out/android-libs.jar" ]; then
    rm -rf "$aars" "$out/merged"
    mkdir -p "$aars" "$out/merged"
    for aar in "$out"/libs/*.aar; do
        dir=$aars/$(basename "$aar" .aar)
        unzip -qo "$aar" -d "$dir"
        # aapt 10 refuses <id name="x"/> in values and doesn't know android:lStar (API 31).
        if [ -d "$dir/res" ]; then
            find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i \
                -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' {} +
        fi
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out/merged"
    done
    for jar in "$out"/libs/*.jar; do
        unzip -qo "$jar" -d "$out/merged"
    done
    rm -f "$out"/merged/META-INF/*.SF "$out"/merged/META-INF/*.RSA "$out"/merged/META-INF/*.DSA
    (cd "$out/merged" && jar cf "$out/android-libs.jar" .)
fi

resources=(-S "$root/src/main/res")
packages=()
for dir in "$aars"/*/; do
    [ -d "$dir/res" ] && resources+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r" "$out/test-config/com/android/tools"
aapt package -f -m --auto-add-overlay \
    -M "$root/src/main/AndroidManifest.xml" "${resources[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.CyveVia.MultiPhotoEditor
PROPS
