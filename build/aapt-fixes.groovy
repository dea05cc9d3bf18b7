// Rewrites of the AARs' resources that aapt 1 (Debian's, linking against the API 29 framework) can't read as they are.
// Each AAR's res/ is copied once to res-aapt1/ with the rewrites below; see build-facts in the README.

frameworkAttrs = null
unknownAttrs = [] as Set

def knownAttrs() {
    if (frameworkAttrs == null) {
        def cache = new File(android, 'framework-attrs.txt')
        if (!cache.exists()) {
            def out = sh(['aapt', 'dump', 'resources', frameworkApk])
            def names = [] as Set
            (out =~ /android:attr\/([A-Za-z0-9_]+)/).each { names << it[1] }
            cache.text = names.join('\n')
        }
        frameworkAttrs = cache.readLines() as Set
    }
    frameworkAttrs
}

File fixAarRes(File res, File out) {
    def stamp = new File(out.parentFile, out.name + '.fixed')
    if (stamp.exists()) {
        def extra = new File(out.parentFile, out.name + '.unknown-attrs')
        if (extra.exists()) unknownAttrs.addAll(extra.readLines().findAll { it })
        return out
    }
    def known = knownAttrs()
    out.deleteDir(); out.mkdirs()
    def macros = [:]
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (f.parentFile.name.startsWith('values') && f.name.endsWith('.xml')) {
            (f.getText('UTF-8') =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { macros[it[1]] = it[2].trim() }
        }
    }
    def mine = [] as Set
    res.eachDir { dir ->
        // qualifiers -v30 and up name framework resources the API 29 framework lacks
        def v = (dir.name =~ /-v(\d+)/)
        if (v.find() && v.group(1).toInteger() >= 30) return
        def dstDir = new File(out, dir.name)
        dstDir.mkdirs()
        dir.eachFile { f ->
            def dst = new File(dstDir, f.name)
            if (!f.name.endsWith('.xml')) { dst.bytes = f.bytes; return }
            def t = f.getText('UTF-8')
            macros.each { k, val -> t = t.replace("@macro/$k", val) }
            if (dir.name.startsWith('values')) {
                t = t.replaceAll(/(?s)<macro name="[^"]+">.*?<\/macro>/, '')
                t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                t = t.replaceAll(/<id name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
                t = t.replaceAll(/<dimen name="([^"]+)">([^<]*%)<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
                // android: attrs in styleables: no format; unknown ones become a plain attr android_X
                t = t.replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"\s*\/>/, '<attr name="$1"/>')
                t = t.replaceAll(/<attr name="(android:[^"]+)" format="[^"]*"\s*\/>/, '<attr name="$1"/>')
                t = t.replaceAll(/<attr name="android:([A-Za-z0-9_]+)"(\s*\/>|>)/) { all, name, end ->
                    if (known.contains(name)) return all
                    mine << name
                    "<attr name=\"android_${name}\"${end}"
                }
                t = t.replaceAll(/(?s)<item name="android:([A-Za-z0-9_]+)"[^>]*>.*?<\/item>/) { all, name -> known.contains(name) ? all : '' }
                t = t.replaceAll(/<item name="android:([A-Za-z0-9_]+)"[^>]*\/>/) { all, name -> known.contains(name) ? all : '' }
                // one attr once per styleable
                t = t.replaceAll(/(?s)<declare-styleable[^>]*>.*?<\/declare-styleable>/) { block ->
                    def seen = [] as Set
                    block.replaceAll(/<attr name="([^"]+)"\s*\/>/) { a, n -> seen.add(n) ? a : '' }
                }
            } else {
                t = t.replace('"@id/', '"@+id/')
                t = t.replaceAll(/\sandroid:([A-Za-z0-9_]+)="[^"]*"/) { all, name -> known.contains(name) ? all : '' }
            }
            dst.setText(t, 'UTF-8')
        }
    }
    unknownAttrs.addAll(mine)
    new File(out.parentFile, out.name + '.unknown-attrs').text = mine.join('\n')
    stamp.text = 'ok'
    out
}

File writeCompatRes(File dir) {
    dir.deleteDir()
    new File(dir, 'values').mkdirs()
    new File(dir, 'values/compat-attrs.xml').text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
            unknownAttrs.sort().collect { "  <attr name=\"android_${it}\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n" }.join('') +
            '</resources>\n'
    dir
}
