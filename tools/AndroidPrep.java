// Prepares an Android app's AARs and resources for a plain Maven build (no Android SDK, no Gradle).
// Run by exec-maven-plugin in generate-sources as a single-file Java program (JDK 17: records):
//   java tools/AndroidPrep.java basedir=... target=... package=... minSdk=... targetSdk=... aapt=... aapt2=... framework=... androidAll=...
// It
//  0. mirrors src/main/java into target/app-src, less the files listed in excludes= (one path a line,
//     relative to src/main/java; '#' starts a comment): the first-commit files that don't compile yet;
//  1. explodes target/aar/main/*.aar and target/aar/test/*.aar (copied there by maven-dependency-plugin),
//     merging each classes.jar and libs/*.jar into target/classes (main) or target/test-classes (test);
//  2. copies the res/ folders of the app and of the AARs to target/android/res/*, inlining <macro>
//     values (Debian's aapt2 10 predates macros) and leaving out folders qualified for API levels
//     above the framework's (framework-res.apk is API 29: values-v31, color-v31, ...);
//  3. builds with aapt v1 ("-x") a tiny "android" package that declares framework attributes newer
//     than API 29 (e.g. android:lStar) with their real ids, read from android-all's android.R$attr;
//  4. aapt2 compile per res folder, then one aapt2 link (libraries as overlays, the app last):
//     target/android/resources.ap_ and R.java for the app package; every library package gets a
//     small R class whose nested classes extend the app's (one merged table, so the same ids);
//  5. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
    static final int FRAMEWORK_API = 29; // Debian's framework-res.apk is Android 10

    record Lib(String name, String pkg, Path res) {}

    public static void main(String[] args) throws Exception {
        Map<String, String> a = new HashMap<>();
        for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
        Path base = Paths.get(a.get("basedir")), target = Paths.get(a.get("target"));
        String appPkg = a.get("package");
        for (String k : List.of("aapt", "aapt2", "framework"))
            if (!Files.exists(Paths.get(a.get(k))))
                throw new IllegalStateException(a.get(k) + " is missing: apt-get install -y aapt android-framework-res");
        Path work = target.resolve("android"), gen = target.resolve("generated-sources/android");
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        deleteTree(work); deleteTree(gen);
        mirrorSources(base.resolve("src/main/java"), target.resolve("app-src"), Paths.get(a.get("excludes")));
        Files.createDirectories(work); Files.createDirectories(gen);

        // 1. AARs (class folders emptied first: classes of sources since excluded must not linger)
        for (Path p : List.of(classes, testClasses, target.resolve("kotlin-classes"), target.resolve("kotlin-test-classes"))) deleteTree(p);
        List<Lib> libs = explode(target.resolve("aar/main"), work.resolve("aar"), classes);
        explode(target.resolve("aar/test"), work.resolve("aar-test"), testClasses);

        // 2. resources: app first, then libraries (reversed for aapt2 link below)
        List<Path> resDirs = new ArrayList<>();
        Map<String, String> macros = new HashMap<>();
        Path appRes = base.resolve("src/main/res");
        List<Path> sources = new ArrayList<>();
        if (Files.isDirectory(appRes)) sources.add(appRes);
        for (Lib l : libs) if (l.res() != null) sources.add(l.res());
        for (Path r : sources) collectMacros(r, macros);
        Set<String> androidAttrs = new TreeSet<>();
        int n = 0;
        for (Path r : sources) {
            Path out = work.resolve("res/" + (n++) + "-" + (r == appRes ? "app" : r.getParent().getFileName()));
            copyRes(r, out, macros, androidAttrs);
            resDirs.add(out);
        }

        // 3. framework attributes newer than the framework-res.apk aapt links against
        Set<String> known = frameworkAttrs(a.get("aapt"), a.get("framework"));
        androidAttrs.removeAll(known);
        Path stub = null;
        if (!androidAttrs.isEmpty()) stub = buildStub(work, a.get("aapt"), a.get("androidAll"), androidAttrs);

        // manifest: aapt2 needs package="..." and Robolectric reads the target SDK from <uses-sdk>;
        // an AGP 8 manifest keeps both in Gradle (namespace, minSdk, targetSdk), so add them when absent
        Path manifest = work.resolve("AndroidManifest.xml");
        String m = Files.readString(base.resolve("src/main/AndroidManifest.xml")).replaceAll("(?s)<!--.*?-->", "");
        if (!Pattern.compile("<manifest[^>]*\\spackage=").matcher(m).find())
            m = m.replaceFirst("<manifest", "<manifest package=\"" + appPkg + "\"");
        if (!m.contains("<uses-sdk"))
            m = m.replaceFirst("(<manifest[^>]*>)", "$1\n    <uses-sdk android:minSdkVersion=\"" + a.get("minSdk")
                    + "\" android:targetSdkVersion=\"" + a.get("targetSdk") + "\" />");
        Files.writeString(manifest, m);
        // assets: the app's, then each AAR's (e.g. libphonenumber's metadata), merged into one folder
        Path assets = work.resolve("assets");
        Files.createDirectories(assets);
        List<Path> assetDirs = new ArrayList<>(List.of(base.resolve("src/main/assets")));
        for (Lib l : libs) assetDirs.add(work.resolve("aar").resolve(l.name()).resolve("assets"));
        for (Path d : assetDirs) if (Files.isDirectory(d)) try (Stream<Path> s = Files.walk(d)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path t = assets.resolve(d.relativize(f).toString());
                if (Files.exists(t)) continue;
                Files.createDirectories(t.getParent());
                Files.copy(f, t);
            }
        }

        // 4. aapt2: compile each folder, link once; later -R overlays win, so libraries first, app last
        Path apk = work.resolve("resources.ap_");
        Path compiled = work.resolve("compiled");
        Files.createDirectories(compiled);
        List<String> cmd = new ArrayList<>(List.of(a.get("aapt2"), "link", "--auto-add-overlay",
                "--manifest", manifest.toString(), "-I", a.get("framework")));
        if (stub != null) { cmd.add("-I"); cmd.add(stub.toString()); }
        Collections.reverse(resDirs);
        for (Path r : resDirs) {
            Path z = compiled.resolve(r.getFileName() + ".zip");
            run(List.of(a.get("aapt2"), "compile", "--dir", r.toString(), "-o", z.toString()));
            cmd.add("-R"); cmd.add(z.toString());
        }
        cmd.addAll(List.of("-A", assets.toString(), "--java", gen.toString(), "-o", apk.toString()));
        run(cmd);

        Path rJava = gen.resolve(appPkg.replace('.', '/') + "/R.java");
        String r = Files.readString(rJava).replace("public static final class ", "public static class ");
        Files.writeString(rJava, r);
        List<String> types = new ArrayList<>();
        Matcher tm = Pattern.compile("public static class (\\w+) \\{").matcher(r);
        while (tm.find()) types.add(tm.group(1));
        for (String pkg : libs.stream().map(Lib::pkg).filter(p -> p != null && !p.equals(appPkg)).collect(Collectors.toCollection(TreeSet::new))) {
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\n/** Same ids as " + appPkg + ".R (one merged resource table). */\npublic final class R {\n    private R() {}\n");
            for (String t : types) sb.append("    public static class ").append(t).append(" extends ").append(appPkg).append(".R.").append(t).append(" {}\n");
            Path f = gen.resolve(pkg.replace('.', '/') + "/R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.append("}\n").toString());
        }

        // 5. Robolectric (binary resources mode) reads this from the test class path
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_merged_assets=" + assets.toAbsolutePath() + "\n"
                + "android_custom_package=" + appPkg + "\n");
        System.out.println("[AndroidPrep] " + libs.size() + " AARs, " + resDirs.size() + " res folders (left out: " + dropped
                + "), framework attrs added: " + (stub == null ? "none" : androidAttrs) + "; R.java for " + appPkg + " and its library packages");
    }

    // ---------- sources ----------
    static void mirrorSources(Path src, Path out, Path excludeList) throws IOException {
        Set<String> excluded = new HashSet<>();
        if (Files.exists(excludeList))
            for (String l : Files.readAllLines(excludeList)) {
                l = l.replaceAll("#.*", "").trim();
                if (!l.isEmpty()) excluded.add(l);
            }
        deleteTree(out);
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        int n = 0;
        for (Path f : files) {
            String rel = src.relativize(f).toString().replace('\\', '/');
            if (excluded.contains(rel)) continue;
            Path o = out.resolve(rel);
            Files.createDirectories(o.getParent());
            Files.copy(f, o);
            n++;
        }
        System.out.println("[AndroidPrep] " + n + " source files in the build, " + excluded.size() + " listed in " + excludeList.getFileName());
    }

    // ---------- AARs ----------
    static List<Lib> explode(Path aarDir, Path outDir, Path classesDir) throws IOException {
        List<Lib> libs = new ArrayList<>();
        if (!Files.isDirectory(aarDir)) return libs;
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        Files.createDirectories(classesDir);
        Map<String, StringBuilder> services = new TreeMap<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = outDir.resolve(name);
            unzip(Files.newInputStream(aar), dir, null);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
            for (Path jar : jars) unzip(Files.newInputStream(jar), classesDir, services);
            String pkg = null;
            Path mf = dir.resolve("AndroidManifest.xml");
            if (Files.exists(mf)) {
                Matcher pm = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL).matcher(Files.readString(mf));
                if (pm.find()) pkg = pm.group(1);
            }
            Path res = dir.resolve("res");
            boolean hasRes = false;
            if (Files.isDirectory(res)) try (Stream<Path> s = Files.walk(res)) { hasRes = s.anyMatch(Files::isRegularFile); }
            libs.add(new Lib(name, pkg, hasRes ? res : null));
        }
        for (Map.Entry<String, StringBuilder> e : services.entrySet()) {
            Path f = classesDir.resolve(e.getKey());
            Files.createDirectories(f.getParent());
            Files.writeString(f, e.getValue().toString());
        }
        return libs;
    }

    /** Unzips; for class jars (services != null) skips manifests and module-info, and concatenates META-INF/services. */
    static void unzip(InputStream in, Path dest, Map<String, StringBuilder> services) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (services != null) {
                    if (n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class") || n.matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
                    if (n.startsWith("META-INF/services/")) {
                        services.computeIfAbsent(n, k -> new StringBuilder()).append(new String(z.readAllBytes(), StandardCharsets.UTF_8)).append('\n');
                        continue;
                    }
                }
                Path p = dest.resolve(n).normalize();
                if (!p.startsWith(dest)) throw new IOException("bad zip entry " + n);
                Files.createDirectories(p.getParent());
                Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ---------- resources ----------
    static final Pattern MACRO = Pattern.compile("\\s*<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
    static final Pattern ANDROID_ATTR_USE = Pattern.compile("(?:<attr name=\"android:|<item name=\"android:|\\sandroid:|[?@]android:attr/)([A-Za-z_][A-Za-z0-9_]*)");

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        for (Path f : xmlFiles(res)) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            String t = Files.readString(f);
            if (!t.contains("<macro")) continue;
            Matcher mm = MACRO.matcher(t);
            while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
        }
    }

    static int apiOf(String folder) {
        Matcher m = Pattern.compile("-v(\\d+)(?:-|$)").matcher(folder);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    static final Set<String> dropped = new TreeSet<>();

    static void copyRes(Path res, Path out, Map<String, String> macros, Set<String> androidAttrs) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            if (apiOf(folder) > FRAMEWORK_API) { dropped.add(folder); continue; } // values-v31, color-v31...: need an API 31+ framework
            Path o = out.resolve(res.relativize(f).toString());
            Files.createDirectories(o.getParent());
            if (!f.toString().endsWith(".xml")) { Files.copy(f, o); continue; }
            String t = Files.readString(f), orig = t;
            if (folder.startsWith("values")) t = MACRO.matcher(t).replaceAll(""); // <macro> (aapt2 of Android 12+): inlined below
            if (t.contains("@macro/")) t = expandMacros(t, macros);
            Matcher u = ANDROID_ATTR_USE.matcher(t);
            while (u.find()) androidAttrs.add(u.group(1));
            if (t.equals(orig)) Files.copy(f, o); else Files.writeString(o, t);
        }
    }

    static String expandMacros(String t, Map<String, String> macros) {
        for (int i = 0; i < 10 && t.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                if (v == null) throw new IllegalStateException("undefined macro " + m.group(1));
                m.appendReplacement(sb, Matcher.quoteReplacement(v));
            }
            t = m.appendTail(sb).toString();
        }
        return t;
    }

    static List<Path> xmlFiles(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) { return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    }

    // ---------- framework attributes ----------
    static Set<String> frameworkAttrs(String aapt, String framework) throws Exception {
        Process p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
        Set<String> attrs = new HashSet<>();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            Pattern sp = Pattern.compile("^\\s+spec resource 0x[0-9a-f]+ android:attr/(\\w+):");
            for (String line; (line = br.readLine()) != null; ) { Matcher m = sp.matcher(line); if (m.find()) attrs.add(m.group(1)); }
        }
        if (p.waitFor() != 0 || attrs.isEmpty()) throw new IllegalStateException("aapt dump resources " + framework + " failed");
        return attrs;
    }

    /** An extending ("-x", package id 0x01) resource package that declares the missing android: attributes with their real public ids. */
    static Path buildStub(Path work, String aapt, String androidAll, Set<String> names) throws Exception {
        Map<String, Integer> ids = new TreeMap<>();
        try (URLClassLoader cl = new URLClassLoader(new URL[]{Paths.get(androidAll).toUri().toURL()}, null)) {
            Class<?> attr = Class.forName("android.R$attr", false, cl);
            for (String n : names) {
                try { ids.put(n, attr.getField(n).getInt(null)); } catch (NoSuchFieldException e) { /* not a platform attr: aapt will report it */ }
            }
        }
        names.retainAll(ids.keySet());
        if (ids.isEmpty()) return null;
        Path dir = work.resolve("framework-overlay");
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        StringBuilder sb = new StringBuilder("<resources>\n");
        for (Map.Entry<String, Integer> e : ids.entrySet()) {
            sb.append("  <attr name=\"").append(e.getKey()).append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
            sb.append("  <public type=\"attr\" name=\"").append(e.getKey()).append("\" id=\"0x").append(Integer.toHexString(e.getValue())).append("\"/>\n");
        }
        Files.writeString(dir.resolve("res/values/attrs.xml"), sb.append("</resources>\n").toString());
        Path apk = work.resolve("framework-overlay.apk");
        run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(), "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    // ---------- util ----------
    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // aapt warns that the overlay's attr type is longer than framework-res's: expected, so not echoed
        String shown = out.lines().filter(l -> !l.contains("entry count inconsistent") && !l.contains("is beyond type entryCount")).collect(Collectors.joining("\n"));
        if (!shown.isBlank()) System.out.println(shown);
        if (rc != 0) throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", cmd));
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) { for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q); }
    }
}
