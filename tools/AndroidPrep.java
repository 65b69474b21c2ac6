/*
 * Prepares an Android build for a plain JVM toolchain. In test mode it only copies class files out
 * of test AARs. In main mode it unpacks each main AAR, copies its classes, rewrites library and
 * app resources so the framework's aapt accepts them, and runs aapt package to produce R.java,
 * R.txt symbols and a resource package. The framework attr set in knownAttrs must be loaded before
 * any rewriteRes or dropUnknownAttrs call, since both filter against it. After aapt, the app's
 * R.java is made non-final and patched, and each library package with symbols gets an R whose
 * nested classes extend the app's.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper: unpacks AARs onto the class paths and builds the resources with aapt (API 29).
 * Usage: java tools/AndroidPrep.java main|test <basedir> <targetdir>
 */
public class AndroidPrep {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final int LSTAR = 0x01010647;
    /**
     * Filled once by main from frameworkAttrs and null until then, so rewriteRes and
     * dropUnknownAttrs must not run earlier.
     */
    static Set<String> knownAttrs;

    public static void main(String[] args) throws Exception {
        // Arguments are mode, project base dir and build target dir; there is no length check, so
        // fewer than three arguments throw.
        Path base = Paths.get(args[1]), target = Paths.get(args[2]);
        if (args[0].equals("test")) {
            // Test mode stops here, because test AARs contribute only classes and no resources or
            // R.
            for (Path aar : list(target.resolve("aars/test-files"), ".aar")) extractClasses(aar, target.resolve("test-classes"));
            return;
        }
        Path aarDir = target.resolve("aars/main");
        List<Path> aarDirs = new ArrayList<>(), resDirs = new ArrayList<>();
        for (Path aar : list(target.resolve("aars/main-files"), ".aar")) {
            // Each AAR unpacks into a directory named after the file minus its .aar suffix, e.g.
            // foo-1.0.aar goes to aars/main/foo-1.0.
            Path dir = aarDir.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            unzip(aar, dir);
            extractClasses(aar, target.resolve("classes"));
            aarDirs.add(dir);
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
        }
        // Must come before every rewriteRes call below, which reads knownAttrs.
        knownAttrs = frameworkAttrs(target);
        for (Path res : resDirs) rewriteRes(res);

        Path aapt = target.resolve("aapt");
        // Starting from an empty aapt dir keeps stale copies of removed app resources out of the
        // build.
        deleteTree(aapt);
        Files.createDirectories(aapt);
        Path appRes = base.resolve("src/main/res");
        boolean hasAppRes = false;
        if (Files.isDirectory(appRes)) {
            // The app res is copied and the copy is rewritten, so the project sources stay
            // untouched.
            copyTree(appRes, aapt.resolve("res"));
            rewriteRes(aapt.resolve("res"));
            // An empty res dir is left out of the -S list below, and hasAppRes records that.
            try (Stream<Path> s = Files.list(aapt.resolve("res"))) { hasAppRes = s.findAny().isPresent(); }
        }
        // Framework-unknown android: attributes are stripped from the manifest before aapt reads
        // it, and the package is taken from the stripped text.
        String manifest = dropUnknownAttrs(read(base.resolve("src/main/AndroidManifest.xml")));
        write(aapt.resolve("AndroidManifest.xml"), manifest);
        String appPkg = Objects.requireNonNull(packageOf(manifest), "no package= in src/main/AndroidManifest.xml");

        Path gen = target.resolve("included-src"), rtxt = target.resolve("r-txt");
        Files.createDirectories(gen);
        Files.createDirectories(rtxt);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", aapt.resolve("AndroidManifest.xml").toString(), "-I", FRAMEWORK));
        // App res is passed first, so with aapt taking the first match across -S dirs from left to
        // right, app resources win over library ones with the same name.
        if (hasAppRes) cmd.addAll(List.of("-S", aapt.resolve("res").toString()));
        for (Path res : resDirs) cmd.addAll(List.of("-S", res.toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", rtxt.toString(), "-F", target.resolve("app.ap_").toString()));
        // inheritIO forwards aapt's output to this console, and any nonzero exit stops the build
        // with status 1.
        int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
        if (rc != 0) {
            System.err.println("AndroidPrep: aapt failed (exit " + rc + "): " + String.join(" ", cmd));
            System.exit(1);
        }

        Path rJava = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
        // Nested classes lose final so that the library R classes generated below can extend them.
        String r = read(rJava).replace("public static final class ", "public static class ");
        r = putBackLStar(r);
        write(rJava, r);
        // done starts with the app package, so a library sharing it cannot overwrite the app's
        // R.java, and a duplicate library package is written only once.
        Set<String> done = new HashSet<>(Set.of(appPkg));
        List<String> types = new ArrayList<>();
        // Collects nested class names such as attr, id or string to mirror in each library R.
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
        while (m.find()) types.add(m.group(1));
        for (Path dir : aarDirs) {
            Path symbols = dir.resolve("R.txt");
            // AARs with a missing or empty R.txt get no R.
            if (!Files.exists(symbols) || Files.size(symbols) == 0) continue;
            String pkg = packageOf(read(dir.resolve("AndroidManifest.xml")));
            if (pkg == null || !done.add(pkg)) continue;
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            // Each nested class is empty and inherits the app's constants, e.g. lib.pkg.R.string
            // extends the app's R.string, so a library's R.string.x resolves to the merged id.
            for (String t : types) sb.append("    public static final class ").append(t).append(" extends ").append(appPkg).append(".R.").append(t).append(" {}\n");
            write(gen.resolve(pkg.replace('.', '/')).resolve("R.java"), sb.append("}\n").toString());
        }
    }

    static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            // Sorting by path keeps the processing order stable, and a missing dir gives an empty
            // list.
            return s.filter(p -> p.getFileName().toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipFile zf = new ZipFile(zip.toFile())) {
            for (ZipEntry e : Collections.list(zf.entries())) {
                Path out = dir.resolve(e.getName()).normalize();
                // Entries whose normalized path falls outside dir are skipped, as are directory
                // entries.
                if (!out.startsWith(dir) || e.isDirectory()) continue;
                Files.createDirectories(out.getParent());
                try (InputStream in = zf.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
            }
        }
    }

    /** Class files (and META-INF/*.kotlin_module) of the AAR's classes.jar and libs/*.jar into dest. */
    static void extractClasses(Path aar, Path dest) throws IOException {
        try (ZipFile zf = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zf.entries())) {
                String n = e.getName();
                // Only classes.jar and jars directly under libs/ are read; a nested path such as
                // libs/a/b.jar does not match.
                if (!n.equals("classes.jar") && !n.matches("libs/[^/]+\\.jar")) continue;
                try (ZipInputStream jar = new ZipInputStream(zf.getInputStream(e))) {
                    for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                        String cn = c.getName();
                        // Outside META-INF every .class except module-info is kept, and inside it
                        // only top-level .kotlin_module files are kept.
                        boolean keep = cn.startsWith("META-INF/") ? cn.matches("META-INF/[^/]+\\.kotlin_module")
                                : cn.endsWith(".class") && !cn.endsWith("module-info.class");
                        if (!keep || c.isDirectory()) continue;
                        Path out = dest.resolve(cn).normalize();
                        if (!out.startsWith(dest)) continue;
                        Files.createDirectories(out.getParent());
                        // ZipInputStream reports end of stream at the end of the current entry, so
                        // the copy takes just that entry and getNextEntry continues from there.
                        Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    /** Public attr names of the API 29 framework, cached in target. */
    static Set<String> frameworkAttrs(Path target) throws Exception {
        Path cache = target.resolve("framework-attrs-29.txt");
        // The cache is never checked for staleness; only deleting the file forces a new dump.
        if (!Files.exists(cache)) {
            Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
            Matcher m = Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+): flags=0x40000000")
                    .matcher(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            List<String> names = new ArrayList<>();
            while (m.find()) names.add(m.group(1));
            // The output is read fully before waitFor, so the dump cannot stall on a full pipe; a
            // failed or empty dump throws before the cache is written.
            if (p.waitFor() != 0 || names.isEmpty()) throw new IllegalStateException("aapt dump resources failed");
            Files.write(cache, names);
        }
        return new HashSet<>(Files.readAllLines(cache));
    }

    /**
     * Matches qualifier dirs ending in -v30 through -v99, e.g. values-v31, but not values-v21 or
     * drawable-v3.
     */
    static final Pattern V30 = Pattern.compile(".*-v([3-9][0-9])");
    /**
     * Trailing whitespace is part of the match, so removing a macro element leaves no blank line.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>\\s*");
    /**
     * Matches a self-closing or text-only attr or item element, with group 2 holding its
     * attributes; elements with child elements do not match.
     */
    static final Pattern ATTR_OR_ITEM = Pattern.compile("<(attr|item)\\b([^>]*?)(/>|>[^<]*</\\1>)");
    static final Pattern ANDROID_ATTR = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");

    /** Rewrites a res dir in place so aapt 10 (API 29) accepts it. */
    static void rewriteRes(Path res) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
        for (Path d : dirs) if (V30.matcher(d.getFileName().toString()).matches()) deleteTree(d);
        // Deleted dirs are dropped here, and raw dirs are skipped so their xml files are not
        // rewritten.
        dirs.removeIf(d -> !Files.exists(d) || d.getFileName().toString().startsWith("raw"));
        List<Path> files = new ArrayList<>();
        for (Path d : dirs) files.addAll(list(d, ".xml"));
        Map<String, String> macros = new HashMap<>();
        // Macros from all files are collected first, so a use in one file resolves a macro defined
        // in another; a later definition of the same name wins.
        for (Path f : files) {
            Matcher m = MACRO.matcher(read(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String s = read(f), old = s;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (!macros.isEmpty()) s = replaceMacros(MACRO.matcher(s).replaceAll(""), macros);
            if (values) {
                // Example: <id name="x"/> becomes <item name="x" type="id"/>.
                s = s.replaceAll("<id\\b([^>]*?)\\s*(/>|>\\s*</id>)", "<item$1 type=\"id\"/>");
                // Example: <dimen name="w">50%</dimen> becomes <item name="w" type="dimen"
                // format="fraction">50%</item>.
                s = s.replaceAll("<dimen\\b([^>]*)>(\\s*-?[0-9.]+%p?\\s*)</dimen>", "<item$1 type=\"dimen\" format=\"fraction\">$2</item>");
                s = ATTR_OR_ITEM.matcher(s).replaceAll(mr -> {
                    Matcher n = Pattern.compile("name=\"android:(\\w+)\"").matcher(mr.group(2));
                    if (!n.find()) return Matcher.quoteReplacement(mr.group());
                    // An entry naming an android: attribute that the framework lacks is dropped
                    // entirely, while entries without android: names are kept verbatim.
                    if (!knownAttrs.contains(n.group(1))) return "";
                    // A redeclared framework attr loses its format, e.g. <attr name="android:x"
                    // format="color"/> becomes <attr name="android:x"/>.
                    String tag = mr.group(1).equals("attr") ? mr.group().replaceFirst("\\s+format=\"[^\"]*\"", "") : mr.group();
                    return Matcher.quoteReplacement(tag);
                });
            } else {
                // Outside values dirs, @id/ references become @+id/ so ids that are only
                // referenced still get created, and then unknown android: attributes are removed.
                s = dropUnknownAttrs(s.replace("\"@id/", "\"@+id/"));
            }
            if (!s.equals(old)) write(f, s);
        }
    }

    static String replaceMacros(String s, Map<String, String> macros) {
        // Up to ten passes resolve macros that expand to other macros; unknown names stay as
        // written, and a cycle ends after the tenth pass.
        for (int i = 0; i < 10 && s.contains("@macro/"); i++)
            s = Pattern.compile("@macro/(\\w+)").matcher(s).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
        return s;
    }

    static String dropUnknownAttrs(String xml) {
        // Removes each android: attribute whose name is not in knownAttrs, together with its
        // leading whitespace.
        return ANDROID_ATTR.matcher(xml).replaceAll(m -> knownAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
    }

    /** aapt drops android:lStar (API 31) from ColorStateListItem; library code reads its index, so put it back. */
    static String putBackLStar(String r) {
        Matcher arr = Pattern.compile("(public static final int\\[\\] ColorStateListItem = \\{)([^}]*)\\}").matcher(r);
        // Nothing changes if the styleable array is absent or the lStar index already exists.
        if (!arr.find() || r.contains("ColorStateListItem_android_lStar")) return r;
        List<Integer> ids = new ArrayList<>();
        for (String v : arr.group(2).split(",")) if (!v.isBlank()) ids.add(Integer.decode(v.trim()));
        Matcher idx = Pattern.compile("(public static final int ColorStateListItem_\\w+\\s*=\\s*)(\\d+);").matcher(r);
        List<Integer> sorted = new ArrayList<>(ids);
        sorted.add(LSTAR);
        Collections.sort(sorted);
        // Each old index maps through ids to its id's position in sorted; e.g. with ids {a, b} and
        // LSTAR sorting between them, index 1 becomes 2 and lStar gets 1.
        r = idx.replaceAll(m -> m.group(1) + sorted.indexOf(ids.get(Integer.parseInt(m.group(2)))) + ";");
        String arrText = sorted.stream().map(i -> String.format("0x%08x", i)).collect(Collectors.joining(", "));
        // The old array text is replaced by the new lStar index constant followed by the sorted
        // ids in 0x%08x form.
        return r.replace(arr.group(), "public static final int ColorStateListItem_android_lStar = " + sorted.indexOf(LSTAR)
                + ";\n        " + arr.group(1) + "\n            " + arrText + "\n        }");
    }

    static String packageOf(String manifest) {
        Matcher m = Pattern.compile("\\bpackage=\"([^\"]+)\"").matcher(manifest);
        return m.find() ? m.group(1) : null;
    }

    static String read(Path p) throws IOException { return Files.readString(p, StandardCharsets.UTF_8); }

    static void write(Path p, String s) throws IOException {
        Files.createDirectories(p.getParent());
        Files.writeString(p, s, StandardCharsets.UTF_8);
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.collect(Collectors.toList())) {
                // Resolving the relative path as a string lets from and to sit on different file
                // systems.
                Path out = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(out);
                else Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order visits children before their parents, so each directory is already
            // empty when it is deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
