#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): puts the classes of the AndroidX AARs on the
# class path, makes the R classes, BuildConfig (version name from the manifest) and the resource
# package with Debian's aapt, and lays out what Robolectric reads (test_config.properties) and
# the working directory of the host.
set -euo pipefail
target=$1 pkg=$2
root=$(pwd)
aars=$target/aar-unpacked
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$aars" \
  "$target/host/data/data/$pkg"
res_args=() extra=com.sydafen.lbmsg
for aar in "$target"/aars/*/*.aar; do
  scope=$(basename "$(dirname "$aar")") name=$(basename "$aar" .aar) dir=$aars/$name
  out=$target/classes; [ "$scope" = test ] && out=$target/test-classes
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
  done
  [ "$scope" = test ] && continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ "$p" = androidx.cardview ] || extra=$extra:$p
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --custom-package "$pkg" --extra-packages "$extra" \
  -F "$target/resources.ap_"
version=$(sed -n 's/.*android:versionName="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml)
cat > "$target/generated-sources/r/${pkg//.//}/BuildConfig.java" <<JAVA
package $pkg;

public final class BuildConfig {
    public static final String VERSION_NAME = "$version";
}
JAVA
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
PROPS
