#!/usr/bin/env bash
# Unpacks the AARs that "mvn -Pprepare" copied to target/aar-files, merges their classes into
# target/aar-classes.jar (the "aars" profile puts it on the class paths), links the app's resources with
# the libraries' through Debian's aapt, generating com.zalnovik.R and each library's R, and tells
# Robolectric where the linked resources, manifest and assets are.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
t=target
rm -rf $t/aar $t/aar-merged $t/generated-sources/r
mkdir -p $t/aar $t/aar-merged $t/generated-sources/r $t/test-classes/com/android/tools
# Packages whose R.java the project already holds with fixed ids.
own="androidx.cardview androidx.lifecycle.process androidx.lifecycle.viewmodel.savedstate"
res=() pkgs=()
for f in $t/aar-files/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  unzip -q -o "$f" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d $t/aar-merged
  done
  # Debian's aapt reads <item type="id"> but not the shorter <id> form that newer libraries use.
  [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    case " $own " in *" $p "*) ;; *) pkgs+=("$p") ;; esac
  fi
done
rm -rf $t/aar-classes.jar $t/aar-merged/META-INF/MANIFEST.MF $t/aar-merged/META-INF/*.SF $t/aar-merged/META-INF/*.RSA
jar --create --file $t/aar-classes.jar -C $t/aar-merged .
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$top/$t/resources.ap_
android_custom_package=com.zalnovik
PROPS
