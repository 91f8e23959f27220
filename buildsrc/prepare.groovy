// Build step run by gmavenplus in the initialize phase (see pom.xml). It:
// 1. unpacks every AAR dependency to target/aar and puts its classes.jar on Maven's class paths;
//    jars built on android.support.* get the class renames that Android's jetifier does;
// 2. unshades the Kotlin Android Extensions compiler plugin for the plain Kotlin compiler;
// 3. lays the sources to compile in target/src: src/main/java less the exclusion list, and stubs/;
// 4. pins every id of R$id.java in a public.xml and runs Debian's aapt, which writes R and resources.ap_.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.tools.ant.types.selectors.SelectorUtils
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.commons.ClassRemapper
import org.objectweb.asm.commons.Remapper
import groovy.xml.XmlSlurper
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

def base = project.basedir
def target = new File(project.build.directory)
def pkgDir = 'com/veltevik/gelato/android'

def jetifier = [
    'android/support/annotation/': 'androidx/annotation/',
    'android/support/v4/app/': 'androidx/fragment/app/',
    'android/support/v7/widget/': 'androidx/recyclerview/widget/',
    'android/support/v4/content/LocalBroadcastManager': 'androidx/localbroadcastmanager/content/LocalBroadcastManager',
    'android/support/v4/content/': 'androidx/core/content/',
    'android/support/v4/view/': 'androidx/core/view/',
    'android/support/customtabs/': 'androidx/browser/customtabs/',
    'android/support/v7/content/res/': 'androidx/appcompat/content/res/',
]

// Copies a jar, renaming classes by the first matching prefix of the map.
def remapJar = { File from, File to, Map<String, String> prefixes ->
    def remapper = new Remapper() {
        @Override
        String map(String name) {
            def e = prefixes.find { name.startsWith(it.key) }
            e ? e.value + name.substring(e.key.length()) : name
        }
    }
    def dotted = prefixes.collectEntries { [(it.key.replace('/', '.')): it.value.replace('/', '.')] }
    to.parentFile.mkdirs()
    new ZipFile(from).withCloseable { zip ->
        new ZipOutputStream(new FileOutputStream(to)).withCloseable { out ->
            zip.entries().each { ZipEntry entry ->
                if (entry.isDirectory()) return
                byte[] data = zip.getInputStream(entry).bytes
                String name = entry.name
                if (name.endsWith('.class')) {
                    def writer = new ClassWriter(0)
                    new ClassReader(data).accept(new ClassRemapper(writer, remapper), 0)
                    data = writer.toByteArray()
                    name = remapper.map(name - '.class') + '.class'
                } else if (name.startsWith('META-INF/services/')) {
                    String text = new String(data, 'UTF-8')
                    dotted.each { k, v -> text = text.replace(k, v); name = name.replace(k, v) }
                    data = text.getBytes('UTF-8')
                }
                out.putNextEntry(new ZipEntry(name))
                out.write(data)
                out.closeEntry()
            }
        }
    }
}

// 1. AARs
def resDirs = []
def packages = [] as LinkedHashSet
project.artifacts.each { a ->
    if (a.type != 'aar' || !a.file.name.endsWith('.aar')) return
    def dir = new File(target, "aar/${a.groupId}/${a.artifactId}-${a.version}")
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {
        ant.unzip(src: a.file, dest: dir)
        if (!classes.exists()) {
            new ZipOutputStream(new FileOutputStream(classes)).close()
        }
        boolean support = new ZipFile(classes).withCloseable { z ->
            z.entries().any { e -> e.name.endsWith('.class') && new String(z.getInputStream(e).bytes, 'ISO-8859-1').contains('android/support/') }
        }
        if (support) {
            def tmp = new File(dir, 'classes-support.jar')
            classes.renameTo(tmp)
            remapJar(tmp, classes, jetifier)
        }
    }
    a.file = classes
    def handler = new DefaultArtifactHandler('jar')
    handler.addedToClasspath = true
    a.artifactHandler = handler
    def res = new File(dir, 'res')
    def manifest = new File(dir, 'AndroidManifest.xml')
    if (res.isDirectory() && res.list().length > 0) {
        resDirs << res
        packages << new XmlSlurper().parse(manifest).@package.text()
    }
}

// 2. Kotlin Android Extensions, unshaded
def kae = pluginArtifacts.find { it.artifactId == 'kotlin-android-extensions' }
def kaeJar = new File(target, 'kae/kotlin-android-extensions.jar')
if (!kaeJar.exists()) {
    remapJar(kae.file, kaeJar, ['org/jetbrains/kotlin/com/intellij/': 'com/intellij/'])
}

// 3. sources
def src = new File(target, 'src')
ant.delete(dir: src, quiet: true)
// Each line of gelato.excludes is an ant pattern (relative to the package folder) left out of the build;
// a line starting with ! takes matching files back in. Text after # is the reason.
def rules = (session.userProperties['gelato.excludes'] ?: project.properties['gelato.excludes'] ?: '').readLines()*.replaceAll(/#.*/, '')*.trim().findAll { it }
def root = new File(base, "src/main/java/${pkgDir}")
root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = root.toPath().relativize(f.toPath()).toString().replace(File.separator, '/')
    boolean out = rel == 'R$id.java'
    rules.each { r ->
        def neg = r.startsWith('!')
        if (SelectorUtils.matchPath(neg ? r.substring(1) : r, rel)) out = !neg
    }
    if (!out) {
        def to = new File(src, "${pkgDir}/${rel}")
        to.parentFile.mkdirs()
        to.bytes = f.bytes
    }
}
// the app's classes outside its package (androidx.recyclerview.widget)
ant.copy(todir: src) { fileset(dir: new File(base, 'src/main/java'), excludes: "${pkgDir}/**") }
['stubs/libs', 'stubs/backend'].each { s ->
    ant.copy(todir: src) { fileset(dir: new File(base, s), includes: '**/*.java') }
}

// 4. resources: every R$id value pinned, then aapt
def ids = new File(target, 'res-ids/values')
ids.mkdirs()
def pins = new StringBuilder('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
(new File(base, "src/main/java/${pkgDir}/R\$id.java").text =~ /public static final int (\w+) = (0x[0-9a-f]+);/).each { m ->
    pins << "  <item type=\"id\" name=\"${m[1]}\"/>\n  <public type=\"id\" name=\"${m[1]}\" id=\"${m[2]}\"/>\n"
}
new File(ids, 'public.xml').text = pins.append('</resources>\n').toString()
def gen = new File(target, 'generated-sources/r')
gen.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', "${base}/src/main/AndroidManifest.xml"]
cmd += ['-S', "${base}/src/main/res".toString(), '-S', ids.parentFile.path]
resDirs.each { cmd += ['-S', it.path] }
cmd += ['-A', "${base}/src/main/assets".toString()]
cmd += ['-I', '/usr/share/android-framework-res/framework-res.apk',
        '--extra-packages', packages.join(':'), '-J', gen.path, '-F', "${target}/resources.ap_"]
def proc = cmd.execute()
def out = new StringBuffer()
proc.consumeProcessOutput(out, out)
if (proc.waitFor() != 0) {
    throw new IllegalStateException("aapt failed:\n${out}")
}
project.addCompileSourceRoot(gen.path)
new File(target, 'classpath.txt').text = project.artifacts.findAll { it.artifactHandler.addedToClasspath && it.scope != 'test' }*.file.join(File.pathSeparator)
