#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the classes of the libraries in target/aar on the classpath
# and compiles the app's and the libraries' resources with Debian's aapt into target/resources.ap_,
# with the libraries' R classes in target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar-res generated-sources/r
mkdir -p classes generated-sources/r aar-res
res=() packages=()
for lib in aar/*; do
  case $lib in
    *.jar) unzip -qo "$lib" -d classes ;;
    *.aar)
      dir=aar-res/$(basename "$lib" .aar)
      unzip -qo "$lib" -d "$dir"
      unzip -qo "$dir/classes.jar" -d classes
      if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
      if [ -s "$dir/R.txt" ]; then
        packages+=("$(grep -om1 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
      fi ;;
  esac
done
# What this aapt refuses in the libraries' values: <id/> tags, formats on android: attrs, android:lStar.
find aar-res -path '*/values*/*.xml' -exec sed -i -E \
  -e 's/<id name=/<item type="id" name=/g' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
  -e '/android:lStar/d' {} +
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_ -J generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The app's R and the lifecycle runtime's R are the checked-in ones.
rm -r generated-sources/r/com/cymeza generated-sources/r/androidx/lifecycle/runtime
