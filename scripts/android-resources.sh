#!/bin/bash
# Puts the AARs' classes on the class path and compiles the resources with Debian's aapt.
# Called by Maven in generate-sources, after dependency:copy-dependencies has filled
# target/aar/main (compile scope) and target/aar/all (test scope) from an emptied folder.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/classes $T/test-classes $T/generated-sources/r

res_args=()
packages=()
unpack() { # aar, classes folder
    local aar=$1 out=$2 name dir
    name=$(basename "$aar" .aar)
    dir=$T/aar-x/$name
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$j" ] && unzip -qq -o "$j" -d "$out" -x 'META-INF/*' 2>&1 | grep -v '^caution: excluded' || true
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
}
for aar in $T/aar/main/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/aar/all/*.aar; do
    [ -f "$T/aar/main/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r \
    --extra-packages "$extra" \
    -F $T/resources.ap_

# every pinned number must come out at its value
python3 - <<'PY'
import re, sys
pins = re.findall(r'type="(\w+)" name="(\w+)" id="(0x\w+)"', open('src/main/res/values/public.xml').read())
r = open('target/generated-sources/r/com/bribeto/emall/R.java').read()
classes = dict(re.findall(r'public static final class (\w+) \{(.*?)\n    \}', r, re.S))
bad = [(t, n, h) for t, n, h in pins
       if not re.search(r'\b%s=%s;' % (n, h), classes.get(t, ''), re.I)]
if bad:
    sys.exit('pinned resources off their numbers: %s' % bad[:10])
PY
