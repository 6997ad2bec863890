/*
 * Reads the id list of the first link, then goes through each unpacked library directory that
 * holds both R.txt and classes.jar. For each one it finds the styleables whose index constants the
 * library's classes read as plain numbers, and shares out the ids of their attrs again. main
 * drives the work: readStyleables gives each styleable's attrs by index from R.txt, and inlined
 * scans the jar's class files through constantStrings. The ids map is the only shared state: every
 * pinning rewrites entries in it, and a later directory sees the ids an earlier one moved.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Old library builds put their styleable indexes into their bytecode as numbers (R.styleable.X_attr
 * read as a constant), so at run time the attrs of such a styleable must stand in the order of the
 * library's own R.txt. This finds those styleables (a class reads the array R.styleable.X but no
 * X_... index field) and writes a --stable-ids file: the ids of the first link, with the ids of each
 * such styleable's attrs given out again in R.txt order.
 * Usage: java LegacyStyleables.java <emitted ids> <stable ids out> <unpacked aar dir>...
 * Writes the out file only when there is something to pin.
 */
public class LegacyStyleables {
    public static void main(String[] args) throws IOException {
        Map<String, Integer> ids = new LinkedHashMap<>();
        // Lines look like "pkg:attr/name = 0x7f040005"; any other line is dropped.
        Pattern idLine = Pattern.compile("^(\\S+) = 0x([0-9a-fA-F]+)$");
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            Matcher m = idLine.matcher(line.trim());
            // The value is parsed as a long and then narrowed to an int, because Integer.parseInt
            // overflows on ids from 0x80000000 up; the narrowing keeps the same 32 bits.
            if (m.matches()) ids.put(m.group(1), (int) Long.parseLong(m.group(2), 16));
        }
        String attrPrefix = null;
        // The package part comes from the first attr id in the map, e.g. "pkg:attr/" from
        // "pkg:attr/colorAccent", because R.txt names carry no package. With no attr in the file
        // it stays null and every directory is skipped.
        for (String name : ids.keySet()) {
            int at = name.indexOf(":attr/");
            if (at > 0) {
                attrPrefix = name.substring(0, at) + ":attr/";
                break;
            }
        }
        boolean pinned = false;
        Set<String> done = new HashSet<>();
        for (int i = 2; i < args.length; i++) {
            Path dir = Path.of(args[i]);
            Path rTxt = dir.resolve("R.txt");
            Path jar = dir.resolve("classes.jar");
            if (!Files.exists(rTxt) || !Files.exists(jar) || attrPrefix == null) continue;
            Map<String, TreeMap<Integer, String>> styleables = readStyleables(rTxt);
            if (styleables.isEmpty()) continue;
            for (String styleable : inlined(jar, styleables.keySet())) {
                List<String> attrs = new ArrayList<>();
                for (String attr : styleables.get(styleable).values()) {
                    // Attrs named with an android_ prefix in R.txt, and attrs the link gave no id,
                    // keep their ids.
                    if (!attr.startsWith("android_") && ids.containsKey(attrPrefix + attr)) attrs.add(attr);
                }
                // A single attr has nothing to reorder. addAll is false only when an earlier
                // styleable already pinned every one of these attrs, and this one is then left
                // alone.
                if (attrs.size() < 2 || !done.addAll(attrs)) continue;
                List<Integer> values = new ArrayList<>();
                for (String attr : attrs) values.add(ids.get(attrPrefix + attr));
                // The same ids are handed out again, the smallest to the attr with the lowest
                // index, so an array ordered by id lists them in R.txt order. With R.txt order [b,
                // a] and ids b=0x10, a=0x05, b gets 0x05 and a gets 0x10.
                values.sort(null);
                for (int k = 0; k < attrs.size(); k++) ids.put(attrPrefix + attrs.get(k), values.get(k));
                System.out.println("pinned styleable " + styleable + " of " + dir.getFileName() + ": " + attrs);
                pinned = true;
            }
        }
        // When nothing was pinned no file is written, so an out file from an earlier run stays as
        // it was.
        if (!pinned) return;
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, Integer> e : ids.entrySet()) {
            // The entries keep the input order of the LinkedHashMap, and each id is written as
            // eight lowercase hex digits.
            out.append(e.getKey()).append(" = 0x").append(String.format("%08x", e.getValue())).append('\n');
        }
        Files.writeString(Path.of(args[1]), out);
    }

    /** R.txt's styleables: name -> (index -> attr name). */
    private static Map<String, TreeMap<Integer, String>> readStyleables(Path rTxt) throws IOException {
        Map<String, TreeMap<Integer, String>> styleables = new TreeMap<>();
        List<String[]> entries = new ArrayList<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] parts = line.trim().split("\\s+");
            // An array line reads like "int[] styleable Name { ... }" and an index line like "int
            // styleable Name_attr 3".
            if (parts.length >= 4 && parts[1].equals("styleable")) {
                if (parts[0].equals("int[]")) styleables.put(parts[2], new TreeMap<>());
                else entries.add(parts);
            }
        }
        // Index lines are matched only after every array name is known, and each goes to the
        // longest name that prefixes it. With arrays Foo and Foo_Bar, Foo_Bar_baz goes to Foo_Bar
        // as attr baz, not to Foo as Bar_baz.
        for (String[] entry : entries) {
            String best = null;
            for (String name : styleables.keySet()) {
                if (entry[2].startsWith(name + "_") && (best == null || name.length() > best.length())) best = name;
            }
            if (best != null) styleables.get(best).put(Integer.parseInt(entry[3]), entry[2].substring(best.length() + 1));
        }
        return styleables;
    }

    /** The styleables whose array the library's classes read while they read none of its index fields. */
    private static Set<String> inlined(Path jar, Set<String> styleables) throws IOException {
        Set<String> strings = new HashSet<>();
        try (ZipFile zip = new ZipFile(jar.toFile())) {
            for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                if (!entry.getName().endsWith(".class")) continue;
                Set<String> classStrings;
                try (InputStream in = zip.getInputStream(entry)) {
                    classStrings = constantStrings(new DataInputStream(in));
                }
                for (String s : classStrings) {
                    // Only classes whose constant pool names an R$styleable class add strings, and
                    // each adds all of its strings to one pool for the whole jar.
                    if (s.endsWith("/R$styleable")) {
                        strings.addAll(classStrings);
                        break;
                    }
                }
            }
        }
        Set<String> found = new HashSet<>();
        for (String styleable : styleables) {
            if (!strings.contains(styleable)) continue;
            boolean readsIndex = false;
            // A styleable is kept only when its name appears in that pool and no string there
            // starts with its name and an underscore.
            for (String s : strings) readsIndex |= s.startsWith(styleable + "_");
            if (!readsIndex) found.add(styleable);
        }
        return found;
    }

    /** The UTF-8 entries of a class file's constant pool. */
    private static Set<String> constantStrings(DataInputStream in) throws IOException {
        Set<String> strings = new HashSet<>();
        // Skips the magic number and the minor and major versions. The pool count that follows is
        // one more than the number of slots, because slots are numbered from 1.
        in.readInt();
        in.readUnsignedShort();
        in.readUnsignedShort();
        int count = in.readUnsignedShort();
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            switch (tag) {
                case 1 -> strings.add(in.readUTF());
                case 7, 8, 16, 19, 20 -> in.skipNBytes(2);
                case 15 -> in.skipNBytes(3);
                case 3, 4, 9, 10, 11, 12, 17, 18 -> in.skipNBytes(4);
                case 5, 6 -> {
                    // Long and double constants take two pool slots, hence the extra step of i.
                    in.skipNBytes(8);
                    i++;
                }
                // An unknown tag would leave the reader misaligned, so the class is refused, and
                // the IOException ends the whole run.
                default -> throw new IOException("bad constant pool tag " + tag);
            }
        }
        return strings;
    }
}
