#!/usr/bin/env bash
# Unpacks the support AARs that Maven copied to target/aar-files/{main,test}, puts their
# classes.jar and libs/*.jar on the class paths (target/aar.properties, read by the pom) and runs
# Debian's aapt: R for com.elveria.zx and for each AAR's package, and target/resources.ap_.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aar-files"
out="$target/aar"
rdir="$target/generated-sources/r"
rm -rf "$out" "$rdir"
mkdir -p "$out/main" "$out/test" "$rdir"

main_cp=()
test_cp=()
res_args=()
packages=()
for kind in main test; do
    for aar in "$aars/$kind"/*.aar; do
        [ -e "$aar" ] || continue
        name="$(basename "$aar" .aar)"
        # a test-scope AAR that the app also uses is already on the main path
        if [ "$kind" = test ] && [ -e "$aars/main/$name.aar" ]; then continue; fi
        dir="$out/$kind/$name"
        mkdir -p "$dir"
        (cd "$dir" && unzip -qo "$aar")
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -e "$jar" ] || continue
            if [ "$kind" = main ]; then main_cp+=("$jar"); else test_cp+=("$jar"); fi
        done
        if [ "$kind" = main ]; then
            if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
            if [ -s "$dir/R.txt" ]; then
                pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
                case " ${packages[*]-} " in *" $pkg "*) ;; *) packages+=("$pkg") ;; esac
            fi
        fi
    done
done

join() { local IFS="$1"; shift; echo "$*"; }
{
    echo "aar.cp=$(join : "${main_cp[@]}")"
    echo "aar.cp.commas=$(join , "${main_cp[@]}")"
    echo "aar.test.cp=$(join : "${test_cp[@]-}")"
    echo "aar.test.cp.commas=$(join , "${test_cp[@]-}")"
} > "$target/aar.properties"

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=()
[ ${#packages[@]} -gt 0 ] && extra=(--extra-packages "$(join : "${packages[@]}")")
log="$target/aapt.log"
if ! aapt package -f -m --auto-add-overlay \
        -M "$base/src/main/AndroidManifest.xml" \
        -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
        -I /usr/share/android-framework-res/framework-res.apk \
        -J "$rdir" "${extra[@]}" -F "$target/resources.ap_" > "$log" 2>&1; then
    cat "$log" >&2
    echo "aapt failed" >&2
    exit 1
fi
