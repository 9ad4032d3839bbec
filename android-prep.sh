#!/bin/bash
# Run by Maven (generate-sources) after maven-dependency-plugin copied the AARs to target/aar and target/aar-test.
set -eu
cd "$(dirname "$0")"; T=target; FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "run: apt-get install -y aapt android-framework-res" >&2; exit 1; }

# all below is done again only when the libraries or the app's resources changed since the last build
HASH=$( (ls -l $T/aar $T/aar-test; cat src/main/AndroidManifest.xml; find src/main/res -type f | sort | xargs cat) | md5sum)
if [ "$HASH" = "$(cat $T/android-prep.hash 2>/dev/null)" ] && [ -f $T/classes/com/upgroup/upfit/R.class ]; then exit 0; fi
rm -rf $T/aar-x $T/generated-sources/r; mkdir -p $T/aar-x $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
RES=() PKGS=()
for aar in $T/aar/*.aar $T/aar-test/*.aar; do
  [ -f "$aar" ] || continue
  x=$T/aar-x/$(basename "$aar" .aar); unzip -qo "$aar" -d $x
  case $aar in $T/aar-test/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  # a library built on the old support library gets AndroidX names, as Gradle's jetifier gives it
  case $aar in */ahbottomnavigation-*) unzip -qo $x/classes.jar -d $x/classes; python3 jetify.py $x/classes; cp -r $x/classes/. $out; rm $x/classes.jar ;; esac
  for jar in $x/classes.jar $x/libs/*.jar; do if [ -f "$jar" ]; then unzip -qo "$jar" -d $out; fi; done
  # an AAR with a non-empty R.txt has code that reads its own R class: aapt writes one per --extra-packages entry
  if [ -s $x/R.txt ]; then PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $x/AndroidManifest.xml | head -1)"); fi
  [ -d $x/res ] || continue
  # aapt v1 links against API 29: drop res folders for API 30+ (values-v31, color-v31, ...)
  find $x/res -mindepth 1 -maxdepth 1 -type d -regextype egrep -regex '.*-v3[0-9]+(-.*)?' -exec rm -rf {} +
  # inline <macro>s (material >= 1.6; aapt2 only), then rewrite the other aapt2-only forms
  grep -rhoE '<macro name="[^"]*">[^<]*</macro>' $x/res \
    | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1([^a-z0-9_])|\2\\1|g#' > $x/macros.sed
  echo '/<macro /d' >> $x/macros.sed
  find $x/res -name '*.xml' -exec sed -i -E -f $x/macros.sed \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
    -e 's# android:lStar="[^"]*"##g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#"@id/#"@+id/#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
  RES+=(-S $x/res)
done
rm -rf $T/classes/module-info.class $T/classes/META-INF/versions $T/test-classes/module-info.class
ASSETS=(); if [ -d src/main/assets ]; then ASSETS=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
  -I $FW --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -J $T/generated-sources/r -F $T/resources.ap_
# the R classes are compiled here, not with the sources, so that a build compiles them only when they change
javac -nowarn -encoding UTF-8 -d $T/classes $(find $T/generated-sources/r -name R.java)
echo "$HASH" > $T/android-prep.hash
printf '%s\n' "android_merged_manifest=$PWD/src/main/AndroidManifest.xml" "android_resource_apk=$PWD/$T/resources.ap_" \
  "android_custom_package=com.upgroup.upfit" > $T/test-classes/com/android/tools/test_config.properties
