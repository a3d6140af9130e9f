#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied (classes onto the class path, res into aapt)
# and runs Debian's aapt to make R and the resources APK that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=${1:-target}
mkdir -p $t/aar $t/classes $t/test-libs $t/generated-sources/r
res=() pkgs=(com.lb.recordIdentify.web com.umeng.umzid androidx.databinding.library)
for f in $t/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$t/aar/$n
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -q -o "$f" -d "$d"
    # aapt v1 refuses <id name="x"/>
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    if [[ $n == monitor-* ]]; then cp "$d/classes.jar" $t/test-libs/monitor.jar
    else
      unzip -q -o "$d/classes.jar" -d $t/classes
      for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $t/classes; done
    fi
  fi
  [[ $n == monitor-* ]] && continue
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
# aapt v1 refuses asset names outside ASCII (the sample recording 示例文件.mp3): aapt ignores
# them, and they are added to the APK afterwards.
odd=$(cd src/main/assets && LC_ALL=C ls -A | LC_ALL=C grep '[^ -~]' || true)
ign='!.svn:!.git:!.ds_store:!*.scc:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~'
for f in $odd; do ign="$ign:!$f"; done
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" --auto-add-overlay \
  -A src/main/assets --ignore-assets "$ign" -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$extra"
ap=$(cd $t && pwd)/resources.ap_
for f in $odd; do (cd src/main && jar uf "$ap" "assets/$f"); done
