#!/usr/bin/env bash
# Builds what Gradle's Android plugin would: links the parts of src/main/java listed in build-parts.txt into
# target/src-parts, unpacks the AARs (classes into target/classes), compiles and links the resources with
# aapt2 (target/resources.ap_ and the R classes; old library builds get their styleable attrs pinned in
# the library's order by tools/LegacyStyleables.java) and writes Robolectric's test_config.properties.
set -eo pipefail
base="$1"; target="$2"
app_pkg=com.ralvodex.production
project_pkgs="com.ralvodex.niveshpob:com.ralvodex.production.niveshfd"
aapt2=${AAPT2:-aapt2}
shopt -s globstar nullglob
mkdir -p "$target/classes" "$target/aar-x" "$target/aapt-compiled"

# 1. the sources in the build
rm -rf "$target/src-parts"; mkdir -p "$target/src-parts"
(cd "$base/src/main/java" && while read -r pattern; do
  pattern="${pattern%%#*}"; pattern="${pattern%"${pattern##*[![:space:]]}"}"
  [ -n "$pattern" ] || continue
  for f in $pattern; do
    [ -f "$f" ] || continue
    mkdir -p "$target/src-parts/$(dirname "$f")"
    ln -sf "$base/src/main/java/$f" "$target/src-parts/$f"
  done
done < "$base/build-parts.txt")

# 2. jetify the support-library AARs (if any) into target/aar
if compgen -G "$target/aar-jetify/*.aar" > /dev/null; then
  cat > "$target/jetifier/Jetify.java" <<'JAVA'
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.*;
import java.io.File;
import java.util.*;
public class Jetify {
  public static void main(String[] a) {
    Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
    Set<FileMapping> m = new HashSet<>();
    for (int i = 0; i + 1 < a.length; i += 2) m.add(new FileMapping(new File(a[i]), new File(a[i + 1])));
    p.transform2(m, true, false);
  }
}
JAVA
  args=()
  for aar in "$target"/aar-jetify/*.aar; do
    out="$target/aar/$(basename "$aar")"
    [ -f "$out" ] || args+=("$aar" "$out")
  done
  if [ ${#args[@]} -gt 0 ]; then
    java -cp "$(echo "$target"/jetifier/*.jar | tr ' ' ':')" "$target/jetifier/Jetify.java" "${args[@]}"
  fi
fi

# 3. unpack each AAR once; its classes go into target/classes
extra_pkgs="$project_pkgs"
overlays=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar-x/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    rm -rf "$target/classes/META-INF/MANIFEST.MF" "$target/classes/module-info.class" "$target/classes/META-INF/versions"
    # aapt2 10 knows no <macro>: put each macro's value where it is used
    if [ -d "$dir/res" ] && grep -rlq '<macro' "$dir/res"; then
      perl -e '
        my %m; my @files = @ARGV;
        for my $f (@files) { local $/; open my $h, "<", $f or next; my $t = <$h>; close $h;
          while ($t =~ /<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/sg) { $m{$1} = $2; } }
        for my $f (@files) { local $/; open my $h, "<", $f or next; my $t = <$h>; close $h; my $o = $t;
          $t =~ s/\s*<macro\s+name="[^"]+"\s*>.*?<\/macro>//sg;
          for (1..3) { $t =~ s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge; }
          if ($t ne $o) { open my $w, ">", $f or die; print $w $t; close $w; } }
      ' $(grep -rl -e '<macro' -e '@macro/' "$dir/res")
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    zip="$target/aapt-compiled/$name.zip"
    [ -f "$zip" ] || "$aapt2" compile --dir "$dir/res" -o "$zip"
    overlays+=(-R "$zip")
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n1 | cut -d'"' -f2 || true)
    [ -n "$pkg" ] && extra_pkgs="$extra_pkgs:$pkg"
  fi
done

# the one class that rey5137 material needs from appcompat-resources 1.4.2 (1.6 renamed it)
unzip -p "$target"/aar-one-class/appcompat-resources-1.4.2.aar classes.jar > "$target/aar-one-class/classes.jar"
unzip -q -o "$target/aar-one-class/classes.jar" 'androidx/appcompat/graphics/drawable/DrawableWrapper.class' -d "$target/classes"

# 4. the app's resources, linked last so they win
rm -f "$target/aapt-compiled/app.zip"
"$aapt2" compile --dir "$base/src/main/res" -o "$target/aapt-compiled/app.zip"
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
link() {
  "$aapt2" link -I "$target/android-res/android-res.jar" --manifest "$base/src/main/AndroidManifest.xml" \
    "${overlays[@]}" -R "$target/aapt-compiled/app.zip" --auto-add-overlay "${assets[@]}" "$@" \
    --java "$target/generated-sources/r" --extra-packages "$extra_pkgs" -o "$target/resources.ap_" 2>&1 \
    | { grep -v "Unknown chunk type '200'" || true; }
  [ -f "$target/resources.ap_" ]
}
rm -f "$target/resources.ap_" "$target/stable-ids.txt"
link --emit-ids "$target/ids.txt"
# old library builds read their styleable indexes as numbers: give their attrs ids in the library's
# order (tools/LegacyStyleables.java) and link again with those ids
java "$base/tools/LegacyStyleables.java" "$target/ids.txt" "$target/stable-ids.txt" "$target"/aar-x/*/
if [ -f "$target/stable-ids.txt" ]; then
  rm -f "$target/resources.ap_"
  link --stable-ids "$target/stable-ids.txt"
fi

# 5. one full R (the app's, ids final); every other package's R extends its inner classes
app_r="$target/generated-sources/r/${app_pkg//.//}/R.java"
perl -i -pe 's/public static final class (\w+)/public static class $1/' "$app_r"
for r in "$target"/generated-sources/r/**/R.java; do
  [ "$r" = "$app_r" ] && continue
  pkg=$(perl -ne 'print $1 if /^package ([\w.]+);/' "$r")
  { echo "package $pkg;"; echo "public final class R {"
    perl -ne 'print "  public static final class $1 extends '"$app_pkg"'.R.$1 {}\n" if /^  public static (?:final )?class (\w+)/' "$r"
    echo "}"; } > "$r.new"
  mv "$r.new" "$r"
done

# 6. Robolectric reads the merged manifest and the linked resources from here
mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$app_pkg
PROPS
