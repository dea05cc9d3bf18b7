// Runs at generate-sources (gmavenplus). Puts the AARs' classes on the class path, copies the sources that are
// not on an exclude list (build/excluded/*.txt) to target/src-filtered, links the app's and the AARs' resources
// with Debian's aapt 1, writes the R classes and Robolectric's test_config.properties.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.nio.file.*
import java.security.MessageDigest

def base = project.basedir
def target = new File(project.build.directory)
def log = { msg -> println "[prepare] $msg" }
def sh = { List<String> cmd, File dir = base ->
    def p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start()
    def out = p.inputStream.text
    if (p.waitFor() != 0) throw new RuntimeException("failed: ${cmd.take(3).join(' ')} ...\n$out")
    out
}
def md5 = { String s -> MessageDigest.getInstance('MD5').digest(s.bytes).encodeHex().toString() }

// 1. AARs: unpack once, and put classes.jar where Maven put the .aar
def aarDirs = []
project.artifacts.each { a ->
    if (a.type != 'aar') return
    def dir = new File(target, "aar/${a.groupId}-${a.artifactId}-${a.version}")
    def stamp = new File(dir, '.unpacked')
    if (!stamp.exists()) {
        dir.mkdirs()
        new java.util.zip.ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                if (e.directory) return
                def f = new File(dir, e.name)
                f.parentFile.mkdirs()
                f.withOutputStream { it << zip.getInputStream(e) }
            }
        }
        if (!new File(dir, 'classes.jar').exists()) {
            new java.util.zip.ZipOutputStream(new FileOutputStream(new File(dir, 'classes.jar'))).close()
        }
        stamp.text = 'ok'
    }
    a.file = new File(dir, 'classes.jar')
    def handler = new DefaultArtifactHandler('aar')
    handler.addedToClasspath = true
    handler.extension = 'jar'
    a.artifactHandler = handler
    aarDirs << dir
}

// 2. Sources less the exclude lists
def excluded = [] as Set
new File(base, 'build/excluded').eachFileMatch(~/.*\.txt/) { f ->
    f.eachLine { l -> l = l.trim(); if (l && !l.startsWith('#')) excluded << l }
}
def syncTree = { List<File> roots, File out ->
    def wanted = [:]
    roots.each { root ->
        if (!root.exists()) return
        def rootPath = root.toPath()
        root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
            if (!(f.name.endsWith('.kt') || f.name.endsWith('.java'))) return
            def rel = base.toPath().relativize(f.toPath()).toString()
            if (excluded.contains(rel)) return
            wanted[rootPath.relativize(f.toPath()).toString()] = f
        }
    }
    out.mkdirs()
    def outPath = out.toPath()
    def removed = 0
    out.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!wanted.containsKey(outPath.relativize(f.toPath()).toString())) { f.delete(); removed++ }
    }
    wanted.each { rel, src ->
        def dst = new File(out, rel)
        if (!dst.exists() || dst.lastModified() != src.lastModified() || dst.length() != src.length()) {
            removed++
            dst.parentFile.mkdirs()
            Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES)
        }
    }
    // classes of sources that left the build or changed must not stay behind for the others to compile against
    def classesDir = new File(target, out.name == 'main' ? 'classes' : 'test-classes')
    if (removed > 0 && classesDir.exists()) classesDir.eachFileRecurse(groovy.io.FileType.FILES) {
        if (it.name.endsWith('.class')) it.delete()
    }
    wanted.size()
}
def nMain = syncTree([new File(base, 'src/main/java'), new File(base, 'src/main/kotlin'), new File(base, 'stubs/java')],
        new File(target, 'src-filtered/main'))
def nTest = syncTree([new File(base, 'src/test/java'), new File(base, 'src/test/kotlin')], new File(target, 'src-filtered/test'))
log "sources: $nMain main, $nTest test, ${excluded.size()} excluded"

// 3. Resources
def android = new File(target, 'android'); android.mkdirs()
def frameworkApk = '/usr/share/android-framework-res/framework-res.apk'
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appPackage = (manifest.text =~ /package="([^"]+)"/)[0][1]
// Other packages the code imports R from; each gets an R with the app's own resources.
def appRPackages = ['com.gartedor.gartedor66', 'app', 'app.premiumdropset', 'com.gartedor.train', 'progress',
                    'com.gartedor.resources', 'com.gartedor.inbox', 'app.fork', 'app.script', 'uiprograms',
                    'ui.resources', 'core.design', 'app.styling.resources']
def genDir = new File(target, 'generated-sources/aapt')

// Inputs: the app res, the manifest and the AAR list. Unchanged inputs skip aapt and the R classes.
def appRes = new File(base, 'src/main/res')
def inputs = new StringBuilder()
[appRes, manifest, new File(base, 'src/main/assets')].each { r ->
    if (r.isDirectory()) r.eachFileRecurse(groovy.io.FileType.FILES) { inputs << it.path << it.lastModified() << it.length() << '\n' }
    else if (r.exists()) inputs << r.path << r.lastModified() << '\n'
}
aarDirs.each { inputs << it.name << '\n' }
inputs << new File(base, 'build/prepare.groovy').lastModified() << new File(base, 'build/aapt-fixes.groovy').lastModified()
def hash = md5(inputs.toString())
def stampFile = new File(android, 'inputs.md5')
if (!stampFile.exists() || stampFile.text != hash || !new File(android, 'resources.ap_').exists()) {
    def fixes = new GroovyShell(this.binding).parse(new File(base, 'build/aapt-fixes.groovy'))
    fixes.binding.setVariable('log', log)
    fixes.binding.setVariable('frameworkApk', frameworkApk)
    fixes.binding.setVariable('android', android)
    fixes.binding.setVariable('sh', sh)
    fixes.run()
    // app res staged: navigation/ → xml/ (aapt 1 has no navigation type)
    def resApp = new File(android, 'res-app')
    resApp.deleteDir(); resApp.mkdirs()
    if (appRes.exists()) {
        appRes.eachFileRecurse(groovy.io.FileType.FILES) { f ->
            def rel = appRes.toPath().relativize(f.toPath()).toString()
            def dst = new File(resApp, rel.replaceFirst(/^navigation/, 'xml'))
            dst.parentFile.mkdirs()
            if (f.name.endsWith('.xml')) dst.text = f.getText('UTF-8').replace('@navigation/', '@xml/').replace('"@id/', '"@+id/')
            else Files.copy(f.toPath(), dst.toPath())
        }
    }
    def resDirs = []
    def extraPackages = []
    aarDirs.each { dir ->
        def res = new File(dir, 'res')
        def m = new File(dir, 'AndroidManifest.xml')
        if (m.exists()) {
            def pkg = (m.text =~ /package="([^"]+)"/)
            if (pkg.find()) extraPackages << pkg.group(1)
        }
        if (res.isDirectory() && res.list().length > 0) resDirs << fixes.fixAarRes(res, new File(dir, 'res-aapt1'))
    }
    def compat = fixes.writeCompatRes(new File(android, 'res-compat'))
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '--no-version-vectors',
               '-M', manifest.path, '-I', frameworkApk, '-J', new File(android, 'r').path,
               '-F', new File(android, 'resources.ap_').path, '--output-text-symbols', android.path,
               '--min-sdk-version', '21', '--target-sdk-version', '35', '-S', resApp.path]
    def assets = new File(base, 'src/main/assets')
    if (assets.isDirectory()) cmd += ['-A', assets.path]
    resDirs.each { cmd += ['-S', it.path] }
    cmd += ['-S', compat.path]
    new File(android, 'r').deleteDir(); new File(android, 'r').mkdirs()
    new File(android, 'aapt-command.txt').text = cmd.join(' ')
    sh(cmd)
    // R classes: the app package in full; the other app packages and each library from their own symbols
    def symbols = [:]   // "type name" -> line of R.txt
    new File(android, 'R.txt').eachLine { l ->
        def p = l.split(' ', 4)
        symbols[p[1] + ' ' + p[2]] = l
    }
    genDir.deleteDir(); genDir.mkdirs()
    def appR = new File(android, "r/${appPackage.replace('.', '/')}/R.java")
    def navIds = symbols.keySet().findAll { it.startsWith('xml ') && new File(appRes, "navigation/${it.substring(4)}.xml").exists() }
    def navClass = "  public static final class navigation {\n" +
            navIds.collect { "    public static int ${it.substring(4)} = xml.${it.substring(4)};\n" }.join('') + "  }\n"
    def writeR = { String pkg, Collection<String> lines, boolean withNav ->
        def byType = [:].withDefault { [] }
        lines.each { l -> def p = l.split(' ', 4); byType[p[1]] << p }
        def sb = new StringBuilder("package $pkg;\n\npublic final class R {\n")
        byType.each { type, entries ->
            sb << "  public static final class $type {\n"
            entries.each { p ->
                if (p[0] == 'int[]') sb << "    public static int[] ${p[2]} = ${p[3]};\n"
                else sb << "    public static int ${p[2]} = ${p[3]};\n"
            }
            sb << "  }\n"
        }
        if (withNav) sb << navClass
        sb << "}\n"
        def f = new File(genDir, "${pkg.replace('.', '/')}/R.java")
        f.parentFile.mkdirs(); f.text = sb.toString()
    }
    // the app's R: every symbol (code also names library resources through it)
    writeR(appPackage, symbols.values(), true)
    // the app's own resources, for the other app packages
    def ownNames = [] as Set
    resApp.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def dirType = f.parentFile.name.split('-')[0]
        if (dirType != 'values') ownNames << (dirType + ' ' + f.name.replaceFirst(/\..*$/, ''))
        def text = f.getText('UTF-8')
        (text =~ /@\+id\/([A-Za-z0-9_]+)/).each { ownNames << 'id ' + it[1] }
        if (dirType == 'values') {
            (text =~ /<(string|color|dimen|style|integer|bool|plurals|array|string-array|integer-array|attr|item|declare-styleable|public)\s[^>]*name="([^"]+)"/).each { m ->
                def t = m[1]
                if (t == 'item' || t == 'public') { def tm = (m[0] =~ /type="([a-z]+)"/); if (!tm.find()) return; t = tm.group(1) }
                if (t.endsWith('-array')) t = 'array'
                if (t == 'declare-styleable') t = 'styleable'
                ownNames << t + ' ' + m[2].replace('.', '_')
            }
        }
    }
    def ownLines = symbols.findAll { k, v -> ownNames.contains(k) || (k.startsWith('styleable ') && ownNames.any { n -> n.startsWith('styleable ') && k.startsWith(n + '_') }) }.values()
    appRPackages.each { writeR(it, ownLines, true) }
    extraPackages.unique().each { pkg ->
        if (pkg == appPackage || appRPackages.contains(pkg)) return
        def dir = aarDirs.find { d -> def m = new File(d, 'AndroidManifest.xml'); m.exists() && m.text.contains("package=\"$pkg\"") }
        def rtxt = new File(dir, 'R.txt')
        if (!rtxt.exists()) return
        def lines = []
        rtxt.eachLine { l -> def p = l.split(' ', 4); if (p.length == 4 && symbols[p[1] + ' ' + p[2]]) lines << symbols[p[1] + ' ' + p[2]] }
        if (lines) writeR(pkg, lines, false)
    }
    stampFile.text = hash
    log "aapt: linked ${resDirs.size()} library res dirs, R for ${extraPackages.size()} library packages"
} else {
    log "aapt: resources unchanged"
}
project.addCompileSourceRoot(genDir.path)

// 4. Robolectric: the merged manifest is the app's own; resources from the linked apk
def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_merged_manifest=${manifest.absolutePath}\n" +
        "android_resource_apk=${new File(android, 'resources.ap_').absolutePath}\n" +
        "android_custom_package=${appPackage}\n"
