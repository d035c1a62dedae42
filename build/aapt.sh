#!/usr/bin/env bash
# Build step (exec-maven-plugin, generate-sources): unpacks every AAR's jars into target/classes
# and runs aapt once over the app's and the AARs' resources.
#   $1 = the AARs' class path (dependency:build-classpath, includeTypes=aar), $2 = framework-res.apk
set -e
aars=target/aar; gen=target/generated-sources/r
mkdir -p "$aars" target/classes "$gen"
res=(); pkgs=()
IFS=: read -ra files <<< "$1"
for aar in "${files[@]}"; do
  [ -f "$aar" ] || continue
  dir="$aars/$(basename "$aar" .aar)"
  rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qqo "$jar" -d target/classes -x 'META-INF/*' >/dev/null 2>&1 || [ $? -eq 11 ]; }
  done
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I "$2" -J "$gen" ${extra:+--extra-packages "$extra"} -F target/resources.ap_
