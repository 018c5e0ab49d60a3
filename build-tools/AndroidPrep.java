/*
 * Prepares an Android build for the JVM in one pass driven from main. Sources are copied on every
 * run, while AAR unpacking, resource rewriting, aapt packaging, R generation and config writing
 * run only when a digest of their inputs differs from the stamp left by the last success. Unpacked
 * classes land in target/classes, with class files passed through jetify to rename support-library
 * types. Library res/ trees go to target/aar-res through rewriteRes, rewriteValues and rewriteXml,
 * which need frameworkAttrs filled first. One aapt run yields R.txt, whose ids readSymbols and
 * writeR turn into R sources that javac compiles into target/classes.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * Build step run by Maven (exec plugin, JDK source launcher) before the compilers:
 * 1. copies the sources (src/main/java and the stand-ins in stubs/) into target/app-src, less the left-out list;
 * 2. unpacks the AAR dependencies, puts their classes into target/classes;
 * 3. rewrites their res/ for Debian's aapt v1 and runs one aapt over the app's, the stand-ins' and the libraries'
 *    resources, giving the resource APK Robolectric loads and R classes with one set of ids for every package;
 * 4. writes com/android/tools/test_config.properties for Robolectric.
 * Usage: java AndroidPrep.java BASEDIR AAR_LIST FRAMEWORK_APK [LEFT_OUT]
 */
public class AndroidPrep {
    /**
     * Absolute project root and its target dir, set at the start of main; every other method
     * resolves paths against them, so they must be set before any other call.
     */
    static Path base, target;
    /**
     * Attribute names the framework APK defines, filled by main before any res rewriting;
     * rewriteValues and rewriteXml read it and would hit a null set if called earlier.
     */
    static Set<String> frameworkAttrs;
    /**
     * Resource dirs whose -vN qualifier exceeds this level are skipped by rewriteRes, e.g.
     * values-v31 is dropped and values-v21 kept.
     */
    static final int FRAMEWORK_API = 29;
    /** Packages whose R holds every symbol of the merged table, beside the app's. */
    static final List<String> FULL_R_PACKAGES = List.of("com.dalreza.quantitizerlibrary");

    /**
     * args[1] is a file whose text is the AAR paths joined by the platform path separator;
     * args[3], if given, lists '/'-separated paths relative to a source root, split on whitespace.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        // Sorting by file name fixes the AAR order, so repeated runs unpack, merge and overwrite
        // class files the same way; blank pieces, e.g. from a trailing separator, are dropped.
        List<Path> aars = Arrays.stream(Files.readString(Paths.get(args[1])).trim().split(File.pathSeparator))
                .filter(s -> !s.isBlank()).map(Paths::get).sorted(Comparator.comparing(p -> p.getFileName().toString()))
                .collect(Collectors.toList());
        Path framework = Paths.get(args[2]);
        Set<String> leftOut = args.length > 3 ? Arrays.stream(args[3].trim().split("\\s+")).filter(s -> !s.isEmpty())
                .collect(Collectors.toSet()) : Set.of();
        // Runs before the stamp check, so app-src is rebuilt on every run even when the resource
        // work is skipped.
        copySources(leftOut);

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        List<Path> appRes = Stream.of("src/main/res", "stubs/res").map(base::resolve).filter(Files::isDirectory)
                .collect(Collectors.toList());
        String stamp = digest(aars, appRes, manifest, framework);
        // The stamp is written only after everything below succeeds, so a failed run leaves the
        // old stamp, or none, and the next run redoes the work.
        Path stampFile = target.resolve("android-prep.stamp");
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)) {
            System.out.println("AndroidPrep: resources up to date");
            return;
        }
        Path classes = target.resolve("classes");
        Files.createDirectories(classes);
        Map<String, Path> unpacked = new LinkedHashMap<>();
        for (Path aar : aars) {
            // Names the unpack dir after the AAR's two parent dirs, as in a Maven repository
            // layout: .../foo/1.2/foo-1.2.aar gives foo-1.2, keeping versions of one artifact
            // apart.
            String name = aar.getParent().getParent().getFileName() + "-" + aar.getParent().getFileName();
            Path dir = target.resolve("aar").resolve(name);
            // Cleared first so files from an earlier unpack of the same AAR don't linger.
            deleteTree(dir);
            unzip(aar, dir);
            Path jar = dir.resolve("classes.jar");
            // Classes of later AARs overwrite same-named ones from earlier AARs in target/classes.
            if (Files.exists(jar)) unzipClasses(jar, classes);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
                for (Path l : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzipClasses(l, classes);
            }
            // Insertion order keeps the sorted AAR order for the resource dirs and R classes
            // below.
            unpacked.put(name, dir);
        }

        // Must precede rewriteRes, which reads this set through rewriteValues and rewriteXml.
        frameworkAttrs = frameworkAttrs(framework);
        Path resOut = target.resolve("aar-res");
        deleteTree(resOut);
        Map<String, String> macros = new HashMap<>();
        // Macros from every library are gathered before any rewriting, so a reference in one AAR
        // can use a macro defined in another; a name defined twice keeps the last value read.
        for (Path dir : unpacked.values()) collectMacros(dir.resolve("res"), macros);
        // The app's resource dirs come first in the -S list, then each rewritten library dir in
        // AAR order.
        List<Path> resDirs = new ArrayList<>(appRes);
        for (Map.Entry<String, Path> e : unpacked.entrySet()) {
            Path res = e.getValue().resolve("res");
            // An AAR without res/ adds no resource dir but still gets an R class below if it ships
            // R.txt and a manifest.
            if (!Files.isDirectory(res)) continue;
            Path out = resOut.resolve(e.getKey());
            rewriteRes(res, out, macros);
            resDirs.add(out);
        }

        Path robo = target.resolve("robolectric");
        Path rJava = target.resolve("aapt-r-java");
        deleteTree(robo);
        deleteTree(rJava);
        Files.createDirectories(robo);
        Files.createDirectories(rJava);
        // -m with -J makes aapt write R.java files under rJava, but the R classes compiled here
        // come from R.txt; --output-text-symbols puts that R.txt in robo, and --auto-add-overlay
        // lets a resource found only in a later -S dir be added rather than rejected.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", framework.toString(), "-m", "-J", rJava.toString(),
                "--output-text-symbols", robo.toString(), "-F", robo.resolve("resources.ap_").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // aapt output goes straight to this console; a non-zero exit stops the build before any R
        // class or stamp is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // R.txt holds the ids aapt gave the merged table; every R class below takes its values
        // from this one map, so all packages agree on ids.
        Map<String, String> symbols = readSymbols(robo.resolve("R.txt"));
        String appPackage = manifestPackage(manifest);
        Path rSrc = target.resolve("r-src");
        deleteTree(rSrc);
        List<Path> rFiles = new ArrayList<>();
        Set<String> done = new HashSet<>();
        Set<String> missing = new TreeSet<>();
        // The app's R and those of FULL_R_PACKAGES list every merged symbol; the done set gives
        // each package one R.java, the first writer winning.
        rFiles.add(writeR(rSrc, appPackage, symbols, symbols.keySet(), missing));
        done.add(appPackage);
        for (String pkg : FULL_R_PACKAGES) if (done.add(pkg)) rFiles.add(writeR(rSrc, pkg, symbols, symbols.keySet(), missing));
        for (Path dir : unpacked.values()) {
            Path rTxt = dir.resolve("R.txt");
            Path m = dir.resolve("AndroidManifest.xml");
            if (!Files.exists(rTxt) || !Files.exists(m)) continue;
            String pkg = manifestPackage(m);
            if (!done.add(pkg)) continue;
            // A library's R lists only the names in its own R.txt, valued from the merged table;
            // names the merged table lacks are recorded in missing.
            rFiles.add(writeR(rSrc, pkg, symbols, readSymbols(rTxt).keySet(), missing));
        }
        // Sorted, one pkg:type/name per line, showing which library symbols got default values.
        Files.write(robo.resolve("missing-symbols.txt"), missing);
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        // The R sources target Java 8 bytecode and land in target/classes beside the unpacked
        // library classes.
        List<String> jargs = new ArrayList<>(List.of("--release", "8", "-nowarn", "-d", classes.toString()));
        rFiles.forEach(f -> jargs.add(f.toString()));
        if (javac.run(null, null, null, jargs.toArray(new String[0])) != 0) throw new IllegalStateException("R javac failed");

        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // Robolectric reads these keys from the test classpath: the manifest, the resource APK
        // built above and the package whose R it uses.
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\nandroid_resource_apk="
                + robo.resolve("resources.ap_") + "\nandroid_custom_package=" + appPackage + "\n");
        Files.writeString(stampFile, stamp);
        System.out.println("AndroidPrep: " + unpacked.size() + " AARs, " + rFiles.size() + " R classes, "
                + missing.size() + " missing symbols");
    }

    /** Copies the Kotlin and Java sources of src/main/java and stubs/ into target/app-src, less those left out. */
    static void copySources(Set<String> leftOut) throws IOException {
        Path out = target.resolve("app-src");
        deleteTree(out);
        for (String root : List.of("src/main/java", "stubs")) {
            Path src = base.resolve(root);
            if (!Files.isDirectory(src)) continue;
            try (Stream<Path> s = Files.walk(src)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    // Separators become '/' so entries of the left-out list such as com/app/Foo.kt
                    // match on any platform.
                    String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
                    // Only .kt and .java files are copied; if both roots hold the same relative
                    // path, Files.copy without a replace option throws on the second.
                    if (!(rel.endsWith(".kt") || rel.endsWith(".java")) || leftOut.contains(rel)) continue;
                    Path dst = out.resolve(rel);
                    Files.createDirectories(dst.getParent());
                    Files.copy(f, dst);
                }
            }
        }
    }

    /**
     * Hashes each file's path with its modification time XOR its size, not its contents; res files
     * are walked in sorted order so the hash is stable, and a path that doesn't exist adds only
     * its name.
     */
    static String digest(List<Path> aars, List<Path> res, Path manifest, Path framework) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        List<Path> files = new ArrayList<>(aars);
        files.add(manifest);
        files.add(framework);
        files.add(base.resolve("build-tools/AndroidPrep.java"));
        for (Path r : res) try (Stream<Path> s = Files.walk(r)) { s.filter(Files::isRegularFile).sorted().forEach(files::add); }
        for (Path f : files) {
            md.update(f.toString().getBytes(StandardCharsets.UTF_8));
            if (Files.exists(f)) md.update(Long.toString(Files.getLastModifiedTime(f).toMillis() ^ Files.size(f)).getBytes());
        }
        return HexFormat.of().formatHex(md.digest());
    }

    /**
     * Extracts every entry of zip under dir, creating parent dirs as needed.
     */
    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path dst = dir.resolve(e.getName()).normalize();
                // Entries whose names normalize to a place outside dir, such as ../x, are skipped.
                if (!dst.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(dst); continue; }
                Files.createDirectories(dst.getParent());
                Files.copy(in, dst, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Multi-release variants under META-INF/versions/ are skipped, so only the base
                // version of each class is kept.
                if (e.isDirectory() || e.getName().startsWith("META-INF/versions/")) continue;
                Path dst = classes.resolve(e.getName()).normalize();
                if (!dst.startsWith(classes)) continue;
                Files.createDirectories(dst.getParent());
                byte[] bytes = in.readAllBytes();
                // Files.write replaces any file already there, so the last jar holding a path
                // wins.
                Files.write(dst, e.getName().endsWith(".class") ? jetify(bytes) : bytes);
            }
        }
    }

    /** Support-library classes an AAR may still name, and their androidx names (what Jetifier does for them). */
    static final Map<String, String> SUPPORT_TO_ANDROIDX = Map.of(
            "android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");

    /** Rewrites the support-library names in a class file's constant pool to their androidx names. */
    static byte[] jetify(byte[] bytes) throws IOException {
        // Quick test on the raw bytes: Latin-1 maps each byte to one char, so a class that never
        // mentions android/support/ is returned unchanged without parsing.
        if (!new String(bytes, StandardCharsets.ISO_8859_1).contains("android/support/")) return bytes;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buf);
        // Copies the magic and the minor and major version words unchanged.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // The constant pool count is one more than its entries and index 0 is unused, hence the
        // loop from 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            // Tag 1 is a Utf8 entry holding class names, descriptors and strings; replace works on
            // substrings, so a descriptor like Landroid/support/v7/widget/RecyclerView; is renamed
            // too, and writeUTF writes the new length.
            if (tag == 1) {
                String s = in.readUTF();
                for (Map.Entry<String, String> m : SUPPORT_TO_ANDROIDX.entrySet()) s = s.replace(m.getKey(), m.getValue());
                out.writeUTF(s);
                continue;
            }
            // Byte sizes after the tag: class, string, method type, module and package take a
            // 2-byte index, method handle 3, long and double 8, the rest 4 (int, float, member
            // refs, name-and-type, dynamic).
            int size = switch (tag) {
                case 7, 8, 16, 19, 20 -> 2;
                case 15 -> 3;
                case 5, 6 -> 8;
                default -> 4;
            };
            out.write(in.readNBytes(size));
            // Long and double entries take two pool slots, so the index skips one.
            if (tag == 5 || tag == 6) i++;
        }
        // Everything after the pool refers to entries only by index, so it is copied unchanged.
        in.transferTo(out);
        return buf.toByteArray();
    }

    /**
     * Keeps NAME from each line of aapt's dump that holds android:attr/NAME:; the exit status
     * isn't checked, so whatever lines were read are kept.
     */
    static Set<String> frameworkAttrs(Path framework) throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", framework.toString()).redirectErrorStream(true).start();
        Set<String> attrs = new HashSet<>();
        Pattern pat = Pattern.compile("android:attr/([A-Za-z0-9_]+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = pat.matcher(line);
                if (m.find()) attrs.add(m.group(1));
            }
        }
        p.waitFor();
        return attrs;
    }

    /**
     * Matches one macro definition whose body is plain text, capturing name and body; a body
     * holding tags doesn't match.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");

    /**
     * Adds each trimmed macro definition found in the xml files under res to macros; a missing res
     * dir adds nothing.
     */
    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)$");

    /** Rewrites what aapt v1 cannot read, and drops what framework-res of API 29 does not know. */
    static void rewriteRes(Path res, Path out, Map<String, String> macros) throws IOException {
        Files.createDirectories(out);
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path dir : dirs.filter(Files::isDirectory).collect(Collectors.toList())) {
                String dn = dir.getFileName().toString();
                Matcher vm = VERSION_QUALIFIER.matcher(dn);
                // e.g. drawable-v31 (31 > 29) is skipped whole; a dir name without a trailing -vN
                // is always kept.
                if (vm.find() && Integer.parseInt(vm.group(1)) > FRAMEWORK_API) continue;
                // values dirs get the values rewrites; every other dir (layout, drawable, xml...)
                // gets rewriteXml.
                boolean values = dn.startsWith("values");
                try (Stream<Path> files = Files.list(dir)) {
                    for (Path f : files.collect(Collectors.toList())) {
                        Path dst = out.resolve(dn).resolve(f.getFileName().toString());
                        Files.createDirectories(dst.getParent());
                        // Non-xml files such as PNGs are copied byte for byte.
                        if (!f.toString().endsWith(".xml")) { Files.copy(f, dst); continue; }
                        String x = Files.readString(f);
                        // Definitions are removed from the output, since aapt v1 has no macro
                        // type; their values were collected beforehand.
                        x = MACRO.matcher(x).replaceAll("");
                        // Up to three passes expand macros that refer to other macros, e.g.
                        // @macro/a → @macro/b → value takes two; an unknown name keeps its @macro/
                        // text, and the loop stops early once no reference remains.
                        for (int i = 0; i < 3 && x.contains("@macro/"); i++) {
                            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(x);
                            StringBuilder sb = new StringBuilder();
                            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                            m.appendTail(sb);
                            x = sb.toString();
                        }
                        x = values ? rewriteValues(x) : rewriteXml(x);
                        Files.writeString(dst, x);
                    }
                }
            }
        }
    }

    /**
     * Turns values XML into forms aapt v1 accepts: an id element becomes a generic id item, a
     * dimen whose text ends in % becomes a generic dimen item, and platform attrs and style items
     * are checked against frameworkAttrs.
     */
    static String rewriteValues(String x) {
        x = x.replaceAll("<id\\s+name=", "<item type=\"id\" name=");
        x = x.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
        // attributes of the platform inside declare-styleable take no format
        Matcher m = Pattern.compile("<attr\\s([^>]*?)(/?)>").matcher(x);
        StringBuilder sb = new StringBuilder();
        Pattern attrName = Pattern.compile("name=\"android:([A-Za-z0-9_]+)\"");
        while (m.find()) {
            Matcher n = attrName.matcher(m.group(1));
            String rep = m.group();
            // A known platform attr keeps only its name, dropping any format; an unknown one is
            // renamed android_NAME with a broad format, e.g. <attr name="android:foo"
            // format="color"/> becomes <attr name="android_foo" format="reference|color|..."/>;
            // other attrs stay as they are.
            if (n.find()) {
                String name = n.group(1);
                rep = frameworkAttrs.contains(name)
                        ? "<attr name=\"android:" + name + "\"" + m.group(2) + ">"
                        : "<attr name=\"android_" + name + "\" format=\"reference|color|float|dimension|integer|string|boolean\"" + m.group(2) + ">";
            }
            // quoteReplacement keeps any $ or \ in the rebuilt tag literal.
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        x = sb.toString();
        // style items of platform attributes the framework lacks
        m = Pattern.compile("<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*>[^<]*</item>").matcher(x);
        sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(frameworkAttrs.contains(m.group(1)) ? m.group() : ""));
        m.appendTail(sb);
        return sb.toString();
    }

    static String rewriteXml(String x) {
        x = x.replace("\"@id/", "\"@+id/");
        Matcher m = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"").matcher(x);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(frameworkAttrs.contains(m.group(1)) ? m.group() : ""));
        m.appendTail(sb);
        return sb.toString();
    }

    /** type/name to its R.txt line's java type and value, e.g. "styleable/Foo" to "int[]|{ 0x1, 0x2 }". */
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        // LinkedHashMap keeps R.txt order, which writeR follows within each type.
        Map<String, String> out = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // Limit 4 keeps an array value whole: "int[] styleable Foo { 0x1, 0x2 }" gives java
            // type int[], class styleable, name Foo and value { 0x1, 0x2 }; shorter lines are
            // skipped.
            String[] p = line.trim().split(" ", 4);
            if (p.length < 4) continue;
            out.put(p[1] + "/" + p[2], p[0] + "|" + p[3]);
        }
        return out;
    }

    /**
     * Writes pkg/R.java with one nested class per resource type, in alphabetical type order,
     * holding a constant for each name in names, valued from the merged map.
     */
    static Path writeR(Path dir, String pkg, Map<String, String> values, Collection<String> names, Set<String> missing)
            throws IOException {
        Map<String, List<String>> byType = new TreeMap<>();
        for (String key : names) {
            String[] tn = key.split("/", 2);
            String v = values.get(key);
            // A name the merged table lacks gets a default so library code still compiles: a
            // styleable without '_' is the attribute array and gets an empty one, while its
            // Foo_attr indices and all other types get 0.
            if (v == null) {
                missing.add(pkg + ":" + key);
                v = tn[0].equals("styleable") && !key.contains("_") ? "int[]|{ }" : "int|0";
            }
            String[] jv = v.split("\\|", 2);
            byType.computeIfAbsent(tn[0], k -> new ArrayList<>())
                    .add("    public static final " + jv[0] + " " + tn[1] + " = " + jv[1] + ";");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String>> e : byType.entrySet()) {
            sb.append("  public static final class ").append(e.getKey()).append(" {\n");
            e.getValue().forEach(l -> sb.append(l).append('\n'));
            sb.append("  }\n");
        }
        sb.append("}\n");
        Path f = dir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb);
        return f;
    }

    /**
     * Takes the first package="..." in the raw manifest text; a manifest without one stops the
     * build.
     */
    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    /**
     * Reverse path order lists children before their parents, so each directory is empty when
     * deleted; a missing path is a no-op.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
