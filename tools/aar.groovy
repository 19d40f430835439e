// Run by gmavenplus at generate-sources (bindings: project, session, log).
// 1. Resolves the Android dependencies listed in the properties android.deps / android.testDeps with
//    Maven's own resolver but Gradle's rules: highest version wins (POM <dependencyManagement> entries
//    count as constraints), and a dependency is fetched as .aar whenever its POM says packaging=aar
//    (AndroidX POMs often omit <type>aar</type>).
// 2. Unpacks every AAR (also AARs Maven resolved itself, e.g. Robolectric's androidx.test:monitor) and
//    puts its classes.jar on the compile/test class path by editing the project's resolved artifacts.
// 3. Runs Debian's aapt over src/main/res + every AAR's res: resources apk + R.java for the app package
//    and every library package; compiles the R classes into target/classes.
// 4. Writes com/android/tools/test_config.properties so Robolectric finds the manifest and the apk.
// 0. Before all that: the sources to compile are src/main/java less the files named in left-out.txt
//    (a line is a path under src/main/java, or a folder ending in '/'; '#' starts a comment), plus stubs/.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.graph.Dependency
import org.eclipse.aether.graph.Exclusion
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import java.util.zip.ZipFile
import javax.tools.ToolProvider

long t0 = System.currentTimeMillis()
def props = project.properties
File target = new File(project.build.directory)
File aarDir = new File(target, 'aar')
RepositorySystem system = session.container.lookup(RepositorySystem)
def repos = project.remoteProjectRepositories
def newer = { String a, String b -> new ComparableVersion(a) > new ComparableVersion(b) }
def jarHandler = new DefaultArtifactHandler('jar'); jarHandler.addedToClasspath = true; jarHandler.language = 'java'

// ---------- 0. sources ----------
File javaDir = new File(project.basedir, 'src/main/java'), srcTree = new File(target, 'src-main')
def leftOut = new File(project.basedir, 'left-out.txt').readLines().collect { it.replaceAll(/#.*/, '').trim() }.findAll { it }
srcTree.deleteDir()
int linked = 0
javaDir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    String rel = javaDir.toPath().relativize(f.toPath()).toString()
    if (leftOut.any { it == rel || (it.endsWith('/') && rel.startsWith(it)) }) return
    File out = new File(srcTree, rel); out.parentFile.mkdirs()
    java.nio.file.Files.createSymbolicLink(out.toPath(), f.toPath()); linked++
}
project.compileSourceRoots.clear()
project.addCompileSourceRoot(srcTree.path)
project.addCompileSourceRoot(new File(project.basedir, 'stubs').path)
log.info("sources: $linked files of src/main/java built, ${leftOut.size()} left-out entries")

// the stand-in for the native library that the Application loads (stubs/native), built for this machine
File nativeDir = new File(target, 'native'); nativeDir.mkdirs()
def gcc = ['gcc', '-shared', '-fPIC', '-o', new File(nativeDir, 'libyrf.so').path,
           new File(project.basedir, 'stubs/native/yrf.c').path].execute()
def gccErr = new StringBuffer(); gcc.consumeProcessErrorStream(gccErr); gcc.inputStream.text
if (gcc.waitFor() != 0) throw new IllegalStateException("gcc failed:\n$gccErr")

// ---------- 1. resolve ----------
def managed = (project.dependencyManagement?.dependencies ?: []).collectEntries { ["$it.groupId:$it.artifactId".toString(), it.version] }
def roots = { String prop -> (props[prop] ?: '').split(/[\s,]+/).findAll { it }.collect { String s ->
    def p = s.split(':'); [g: p[0], a: p[1], v: p.size() > 2 ? p[2] : managed["${p[0]}:${p[1]}".toString()]] } }
def mainRoots = roots('android.deps'), testRoots = roots('android.testDeps')
// android.excludes: group:artifact (artifact may be *) left out of the whole graph, like a Maven exclusion
def excludes = (props['android.excludes'] ?: '').split(/[\s,]+/).findAll { it }.collect { def p = it.split(':'); new Exclusion(p[0], p[1], '*', '*') }

def rs = new DefaultRepositorySystemSession(session.repositorySession)
rs.dependencyGraphTransformer = null            // keep every node: we pick versions ourselves
rs.repositoryListener = null                     // no 'POM missing' noise for versions that lose anyway
def descriptors = [:]                            // g:a:v -> ArtifactDescriptorResult
def descriptor = { String g, String a, String v ->
    descriptors.computeIfAbsent("$g:$a:$v".toString()) {
        system.readArtifactDescriptor(session.repositorySession,
            new ArtifactDescriptorRequest(new DefaultArtifact(g, a, 'pom', v), repos, null)) } }

// walk the un-resolved graph; returns [g:a -> highest version seen (nodes + constraints)]
def walk = { List rootList, Map pins ->
    def req = new CollectRequest()
    rootList.each { req.addDependency(new Dependency(new DefaultArtifact(it.g, it.a, 'jar', pins["$it.g:$it.a".toString()] ?: it.v), 'compile', false, excludes)) }
    pins.each { ga, v -> def (g, a) = ga.split(':'); ['jar', 'aar'].each { ext ->
        req.addManagedDependency(new Dependency(new DefaultArtifact(g, a, ext, v), null)) } }
    req.repositories = repos
    def rootNode = system.collectDependencies(rs, req).root
    def best = [:], seen = new IdentityHashMap(), stack = [rootNode]
    while (stack) {
        def n = stack.pop()
        if (seen.put(n, true)) continue
        if (n.artifact) {
            def ga = "${n.artifact.groupId}:${n.artifact.artifactId}".toString(), v = n.artifact.version
            if (!best[ga] || newer(v, best[ga])) best[ga] = v
        }
        stack.addAll(n.children)
    }
    // constraints (can only raise a version already in the graph, like Gradle's): the POM
    // <dependencyManagement> of each selected module, and this pom's (e.g. an imported BOM)
    def raise = { String cga, String cv -> [cga, cga + '-android'].each { k ->    // KMP root and its Android variant
        if (best[k] && cv && !cv.contains('[') && newer(cv, best[k])) best[k] = cv } }
    best.clone().each { ga, v ->
        def (g, a) = ga.split(':')
        def desc = descriptor(g, a, v)
        if (desc.exceptions || !desc.repository) throw new IllegalStateException("no POM for $ga:$v in ${repos*.url}")
        desc.managedDependencies.each { d -> raise("${d.artifact.groupId}:${d.artifact.artifactId}".toString(), d.artifact.version) }
    }
    managed.each { ga, v -> raise(ga, v) }
    best
}
def pins = [:]
for (int round = 0; ; round++) {           // fixpoint: pinning can reveal new nodes/constraints
    def next = walk(mainRoots + testRoots, pins)
    if (next == pins) break
    if (round > 10) throw new IllegalStateException('versions do not converge')
    pins = next
}
def mainGAs = walk(mainRoots, pins).keySet()

// ---------- 2. artifacts on the class path ----------
def packaging = { String g, String a, String v ->
    def pom = new File(session.repositorySession.localRepository.basedir,
        session.repositorySession.localRepositoryManager.getPathForLocalArtifact(new DefaultArtifact(g, a, 'pom', v)))
    (pom.text =~ /<packaging>([^<]+)<\/packaging>/).with { it.find() ? it.group(1) : 'jar' }
}
def wanted = [:]   // g:a -> [g, a, v, ext, scope]
pins.each { ga, v ->
    def (g, a) = ga.split(':')
    def pk = packaging(g, a, v)
    if (pk == 'pom') return
    wanted[ga] = [g: g, a: a, v: v, ext: pk == 'aar' ? 'aar' : 'jar', scope: mainGAs.contains(ga) ? 'compile' : 'test']
}
// what Maven resolved itself (kotlin, junit, robolectric, ...) stays unless we have a newer version
def kept = new LinkedHashSet()
project.artifacts.each { art ->
    def ga = "${art.groupId}:${art.artifactId}".toString(), w = wanted[ga]
    if (w && newer(w.v, art.version)) return          // ours is newer: drop Maven's
    if (w) wanted.remove(ga)
    kept << art
}
def results = system.resolveArtifacts(session.repositorySession, wanted.values().collect {
    new ArtifactRequest(new DefaultArtifact(it.g, it.a, it.ext, it.v), repos, null) })
def all = kept.collect { [g: it.groupId, a: it.artifactId, v: it.version, ext: it.type, scope: it.scope, file: it.file, mvn: it] } +
          results.collect { r -> def w = wanted["${r.artifact.groupId}:${r.artifact.artifactId}".toString()]; w + [file: r.artifact.file] }

def libs = []   // unpacked AARs: [dir, pkg]
def finalSet = new LinkedHashSet()
all.each { d ->
    def files = [d.file]
    if (d.ext == 'aar') {
        File dir = new File(aarDir, "${d.g}/${d.a}-${d.v}")
        if (!new File(dir, '.done').exists()) {
            dir.deleteDir(); dir.mkdirs()
            new ZipFile(d.file).withCloseable { z ->
                z.entries().findAll { !it.directory && (it.name ==~ /(classes\.jar|libs\/.*\.jar|AndroidManifest\.xml|R\.txt|res\/.*)/) }
                 // framework-res.apk is API 29: drop -v30+ folders, but keep the -v31/-v33 layouts (Glance
                 // picks its layouts by API level; they use only API 29 attributes)
                 .findAll { !(it.name =~ /^res\/[^\/]*-v(3\d|[4-9]\d)\//) || it.name =~ /^res\/layout-v3[13]\// }
                 .each { e ->
                    def out = new File(dir, e.name); out.parentFile.mkdirs()
                    out.withOutputStream { os -> os << z.getInputStream(e) } } }
            // aapt (v1) does not know aapt2's <id name="x"/> shorthand, nor API 30+ framework attrs
            if (new File(dir, 'res').directory) new File(dir, 'res').eachFileRecurse { f ->
                if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values'))
                    f.text = f.text.replaceAll(/<id\s+name="([^"]+)"\s*(\/>|>\s*<\/id>)/, '<item type="id" name="$1"/>')
                                   .replaceAll(/<attr name="android:lStar"\s*\/>/, '')   // API 31 attr, unknown to API 29 framework
            }
            new File(dir, '.done').text = ''
        }
        files = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.toList() ?: [])
        def m = new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/
        libs << [dir: dir, pkg: m.find() ? m.group(1) : null, res: new File(dir, 'res')]
    }
    files.findAll { it.exists() }.eachWithIndex { f, i ->
        def art = d.mvn && i == 0 && d.ext != 'aar' ? d.mvn :
            new org.apache.maven.artifact.DefaultArtifact(d.g, d.a, d.v, d.scope, 'jar', i == 0 ? null : "lib$i", jarHandler)
        art.file = f
        finalSet << art
    }
}
project.resolvedArtifacts = finalSet
new File(target, 'android-deps.txt').text = wanted.values().collect { "$it.g:$it.a:$it.ext:$it.v $it.scope" }.sort().join('\n') + '\n'
log.info("android deps: ${pins.size()} modules, ${libs.size()} AARs, ${finalSet.size()} class path entries")

// ---------- 3. aapt: resources apk + R classes ----------
File gen = new File(target, 'generated-sources/r'), apk = new File(target, 'resources.ap_')
gen.deleteDir(); gen.mkdirs()
def resDirs = [new File(project.basedir, 'src/main/res')] + libs.findAll { it.res.directory }.collect { it.res }
def pkgs = libs.findAll { it.pkg && it.res.directory }.collect { it.pkg }.unique() - props['android.package']
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', "${project.basedir}/src/main/AndroidManifest.xml", '-I', props['android.frameworkRes'],
           '-J', gen.path, '-F', apk.path, '--output-text-symbols', target.path]
if (pkgs) cmd += ['--extra-packages', pkgs.join(':')]
resDirs.each { cmd += ['-S', it.path] }
// assets go into the apk, where Android's AssetManager (and Robolectric's) reads them
File assets = new File(project.basedir, 'src/main/assets')
if (assets.directory) cmd += ['-A', assets.path]
def proc = cmd.collect { it.toString() }.execute()
def err = new StringBuffer(); proc.consumeProcessErrorStream(err); proc.inputStream.text
if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed:\n$err")

File classes = new File(project.build.outputDirectory); classes.mkdirs()
def sources = []; gen.eachFileRecurse { if (it.name.endsWith('.java')) sources << it }
def javac = ToolProvider.systemJavaCompiler
def fm = javac.getStandardFileManager(null, null, null)
if (!javac.getTask(null, fm, null, ['-d', classes.path, '--release', '17', '-nowarn', '-implicit:none'], null,
        fm.getJavaFileObjectsFromFiles(sources)).call()) throw new IllegalStateException('javac of R.java failed')

// ---------- 4. Robolectric: where the manifest and the resources apk are ----------
File tc = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
tc.text = """android_merged_manifest=${project.basedir}/src/main/AndroidManifest.xml
android_resource_apk=${apk.path}
android_custom_package=${props['android.package']}
"""
log.info("aapt: ${resDirs.size()} res dirs, ${pkgs.size() + 1} R packages, ${sources.size()} R.java; ${System.currentTimeMillis() - t0} ms")
