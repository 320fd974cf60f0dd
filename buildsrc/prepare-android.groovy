// Runs inside Maven (gmavenplus-plugin, phase generate-sources); bound: project, log.
// 1. Unpacks every resolved AAR to target/aars/<group>/<artifact> and points the artifact at its
//    classes.jar, so the compiler and surefire put it on the class path of its scope.
// 2. Runs aapt over src/main/res and each library's res/, writing R.java for the app and for each
//    library package, and the resource APK.
// 3. Writes com/android/tools/test_config.properties, which Robolectric reads.

import java.util.zip.ZipFile
import javax.xml.parsers.DocumentBuilderFactory
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.plugin.MojoExecutionException

File base = project.basedir
File target = new File(project.build.directory)
File frameworkRes = new File(project.properties['android.frameworkRes'])
File manifest = new File(base, 'src/main/AndroidManifest.xml')
File genDir = new File(target, 'generated-sources/aapt')
File apk = new File(target, 'android/resources.ap_')
File testConfig = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')

if (!frameworkRes.isFile()) {
    throw new MojoExecutionException("${frameworkRes} not found: apt-get install -y aapt android-framework-res")
}

def manifestPackage = { File f ->
    DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f).documentElement.getAttribute('package')
}

List<String> resDirs = []
List<String> libPackages = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File dir = new File(target, "aars/${a.groupId}/${a.artifactId}")
    if (a.file.name.endsWith('.aar')) {
        dir.deleteDir()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().findAll { !it.directory }.each { e ->
                File out = new File(dir, e.name)
                out.parentFile.mkdirs()
                zip.getInputStream(e).withCloseable { inp -> out.withOutputStream { it << inp } }
            }
        }
        def handler = new DefaultArtifactHandler('aar')
        handler.language = 'java'
        handler.addedToClasspath = true
        a.artifactHandler = handler
        a.file = new File(dir, 'classes.jar')
    }
    File res = new File(dir, 'res')
    if (a.scope in ['compile', 'runtime'] && res.isDirectory() && res.list().length > 0) {
        resDirs << res.path
        libPackages << manifestPackage(new File(dir, 'AndroidManifest.xml'))
    }
}

genDir.deleteDir()
genDir.mkdirs()
apk.parentFile.mkdirs()
List<String> cmd = ['aapt', 'package', '-f', '-m', '-M', manifest.path, '-I', frameworkRes.path,
                    '-J', genDir.path, '-F', apk.path, '--auto-add-overlay',
                    '-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it] }
if (libPackages) {
    cmd += ['--extra-packages', libPackages.unique().join(':')]
}
Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
String out = p.inputStream.text
if (p.waitFor() != 0) {
    throw new MojoExecutionException("aapt failed:\n${out}")
}
project.addCompileSourceRoot(genDir.path)

testConfig.parentFile.mkdirs()
testConfig.text = "android_merged_manifest=${manifest.absolutePath}\n" +
        "android_resource_apk=${apk.absolutePath}\n" +
        "android_custom_package=${manifestPackage(manifest)}\n"
