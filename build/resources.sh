#!/usr/bin/env bash
# Android build steps that Maven has no plugin for here: unpacks the AARs on the class paths (their classes.jar
# into the class output, their res/ for aapt), runs Debian's aapt over src/main/res and the AARs' res to write
# R.java and the resource apk, and writes the config Robolectric reads to find them.
# Usage: resources.sh BUILD_DIR MAIN_CLASSPATH TEST_CLASSPATH
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=$1
main_cp=$2
test_cp=$3
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/aar" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"

res_args=(-S "$root/src/main/res")
packages=()
IFS=: read -ra test_entries <<< "$test_cp"
for aar in "${test_entries[@]}"; do
    [[ $aar == *.aar ]] || continue
    name=$(basename "$aar" .aar)
    dir="$out/aar/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        # aapt v1 cannot read the newer <id name="x"/> form of id declarations.
        find "$dir/res" -name 'values*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
        classes="$out/classes"
        [[ ":$main_cp:" == *":$aar:"* ]] || classes="$out/test-classes"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes" 
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [[ ":$main_cp:" == *":$aar:"* ]]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

stamp="$out/resources.stamp"
if [ ! -f "$stamp" ] || [ -n "$(find "$root/src/main/res" "$root/src/main/AndroidManifest.xml" -newer "$stamp" 2>/dev/null | head -n 1)" ]; then
    aapt package -f -m --auto-add-overlay \
        -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$root/src/main/assets" \
        -I "$framework" -J "$out/generated-sources/r" \
        --extra-packages "$(IFS=:; echo "${packages[*]}")" \
        -F "$out/resources.apk"
    touch "$stamp"
fi

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$out/resources.apk
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.elnetix.driver
EOF
