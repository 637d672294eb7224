#!/usr/bin/env bash
# Takes the AARs of prepare/pom.xml apart (Maven puts no AAR on a class path) and compiles the
# resource table with Debian's aapt, as the main build and Robolectric read them:
#   target/prepared/aar-classes.jar     every AAR's classes.jar, joined (androidx.* only for its
#                                       classes; androidx.test's in test-classes.jar)
#   target/prepared/gen/                R classes of the library packages (the app's R is tracked)
#   target/prepared/resources.ap_       the table, each id of the tracked R.java pinned in it
#   target/prepared/test-config/        com/android/tools/test_config.properties for Robolectric
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
out=$root/target/prepared
framework=/usr/share/android-framework-res/framework-res.apk

mvn -q -B -f prepare/pom.xml dependency:copy-dependencies -Dmdep.prependGroupId=true \
    -DoutputDirectory="$out/aar"

rm -rf "$out/lib" "$out/classes" "$out/gen" "$out/pins"
mkdir -p "$out/lib" "$out/classes" "$out/gen" "$out/pins/values" "$out/test-config/com/android/tools"
res_args=()
packages=()
for aar in "$out"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$out/lib/$name
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    case $name in
        androidx.test.*) cp "$dir/classes.jar" "$out/test-classes.jar"; continue ;;
        androidx.*) (cd "$out/classes" && unzip -q -o "$dir/classes.jar"); continue ;;
    esac
    [ -f "$dir/classes.jar" ] && (cd "$out/classes" && unzip -q -o "$dir/classes.jar")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
(cd "$out/classes" && rm -rf META-INF ../aar-classes.jar && jar cf ../aar-classes.jar .)
extra=$(IFS=:; echo "${packages[*]}")

run_aapt() {
    aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
        "$@" -S src/main/res "${res_args[@]}" -I "$framework" -J "$out/gen" \
        -F "$out/resources.ap_" --extra-packages "$extra"
}

# First pass: which names the table holds. Second pass: the ids of the tracked R.java pinned.
cat > "$out/pins/values/public.xml" <<'EOF'
<resources/>
EOF
run_aapt -S "$out/pins"
python3 prepare/pins.py src/main/java/com/elneza/lovers/R.java "$out/gen/com/elneza/lovers/R.java" \
    > "$out/pins/values/public.xml"
rm -rf "$out/gen"; mkdir -p "$out/gen"
run_aapt -S "$out/pins"
python3 prepare/pins.py --check src/main/java/com/elneza/lovers/R.java "$out/gen/com/elneza/lovers/R.java"
rm "$out/gen/com/elneza/lovers/R.java"

cat > "$out/test-config/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.elneza.lovers
EOF
echo "prepared: $out"
