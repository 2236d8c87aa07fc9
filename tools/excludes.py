#!/usr/bin/env python3
"""Recomputes build/excludes.txt, the one list of source files that don't compile yet.

Starts from every file of src/main/java and stubs/java, compiles them the way the build does (kotlinc reading
the Java sources, then javac reading Kotlin's classes), drops each file that reports an error, and repeats
until what is left compiles. Run `mvn -B generate-sources` once before (R classes, the AARs' classes).
Usage: python3 tools/excludes.py [--keep]   (--keep: start from the current list instead of from nothing)
"""
import os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC_ROOTS = [os.path.join(ROOT, "src/main/java"), os.path.join(ROOT, "stubs/java")]
LIST = os.path.join(ROOT, "build/excludes.txt")
WORK = os.path.join(ROOT, "target/excludes-work")
M2 = os.path.expanduser("~/.m2/repository")
KOTLIN = "2.1.0"


def run(cmd, **kw):
    return subprocess.run(cmd, capture_output=True, text=True, **kw)


def classpath():
    out = os.path.join(WORK, "cp.txt")
    if not os.path.exists(out):
        r = run(["mvn", "-B", "-q", "dependency:build-classpath", "-Dmdep.includeScope=compile",
                 "-Dmdep.outputFile=" + out], cwd=ROOT)
        if r.returncode:
            sys.exit(r.stdout + r.stderr)
    jars = [j for j in open(out).read().strip().split(":") if j.endswith(".jar")]
    aar_classes = os.path.join(WORK, "aar-classes")
    if not os.path.isdir(aar_classes):  # target/classes right after generate-sources: the AARs' classes only
        shutil.copytree(os.path.join(ROOT, "target/classes"), aar_classes)
    return [aar_classes] + jars


def kotlinc_cp():
    names = [("org/jetbrains/kotlin/kotlin-compiler-embeddable", KOTLIN), ("org/jetbrains/kotlin/kotlin-stdlib", KOTLIN),
             ("org/jetbrains/kotlin/kotlin-script-runtime", KOTLIN), ("org/jetbrains/kotlin/kotlin-daemon-embeddable", KOTLIN),
             ("org/jetbrains/kotlin/kotlin-reflect", "1.6.10"), ("org/jetbrains/intellij/deps/trove4j", "1.0.20200330"),
             ("org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm", "1.6.4"), ("org/jetbrains/annotations", "13.0")]
    return [os.path.join(M2, n, v, "%s-%s.jar" % (os.path.basename(n), v)) for n, v in names]


def all_files():
    files = {}
    for root in SRC_ROOTS:
        for d, _, fs in os.walk(root):
            for f in fs:
                if f.endswith((".java", ".kt")):
                    rel = os.path.relpath(os.path.join(d, f), root)
                    files[rel] = os.path.join(d, f)
    return files


def error_files(output, paths):
    bad = set()
    for line in output.splitlines():
        m = re.match(r"^(?:e: )?(?:file://)?([^:\s]+\.(?:java|kt)):\d+(?::\d+)?:? (?:error: )?", line)
        if m and (line.startswith("e: ") or ": error:" in line):
            p = os.path.realpath(m.group(1))
            if p in paths:
                bad.add(paths[p])
    return bad


def main():
    files = all_files()
    excluded = set()
    if "--keep" in sys.argv and os.path.exists(LIST):
        excluded = {l.strip() for l in open(LIST) if l.strip() and not l.startswith("#")}
    os.makedirs(WORK, exist_ok=True)
    cp = classpath()
    rgen = os.path.join(ROOT, "target/generated-sources/r")
    rounds = 0
    while True:
        rounds += 1
        src = os.path.join(WORK, "src")
        shutil.rmtree(src, ignore_errors=True)
        paths = {}
        for rel, path in files.items():
            if rel in excluded:
                continue
            dst = os.path.join(src, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy(path, dst)
            paths[os.path.realpath(dst)] = rel
        kout = os.path.join(WORK, "kotlin-classes")
        shutil.rmtree(kout, ignore_errors=True)
        kts = [p for p in paths if p.endswith(".kt")]
        bad = set()
        if kts:
            r = run(["java", "-Xmx6g", "-cp", ":".join(kotlinc_cp()), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                     "-no-stdlib", "-no-reflect", "-jvm-target", "17", "-Xjvm-default=all-compatibility", "-Xnullability-annotations=@android.annotation:warn", "-nowarn",
                     "-classpath", ":".join(cp), "-d", kout, src, rgen])
            open(os.path.join(WORK, "round-%d-kotlinc.log" % rounds), "w").write(r.stdout + r.stderr)
            bad = error_files(r.stdout + r.stderr, paths)
            if r.returncode and not bad:
                sys.exit("kotlinc failed with no file to blame:\n" + (r.stdout + r.stderr)[-4000:])
        if not bad:
            javas = [p for p in paths if p.endswith(".java")]
            rjava = [os.path.join(d, f) for d, _, fs in os.walk(rgen) for f in fs if f.endswith(".java")]
            argfile = os.path.join(WORK, "javac-files.txt")
            open(argfile, "w").write("\n".join(javas + rjava))
            jout = os.path.join(WORK, "java-classes")
            shutil.rmtree(jout, ignore_errors=True)
            r = run(["javac", "-J-Xmx6g", "-nowarn", "-proc:none", "-Xmaxerrs", "100000", "-encoding", "UTF-8",
                     "--release", "17", "-cp", ":".join([kout] + cp), "-d", jout, "@" + argfile])
            open(os.path.join(WORK, "round-%d-javac.log" % rounds), "w").write(r.stdout + r.stderr)
            bad = error_files(r.stdout + r.stderr, paths)
            if r.returncode and not bad:
                sys.exit("javac failed with no file to blame:\n" + (r.stdout + r.stderr)[-4000:])
        print("round %d: %d files with errors" % (rounds, len(bad)), flush=True)
        if not bad:
            break
        excluded |= bad
    with open(LIST, "w") as f:
        f.write("# Files of src/main/java and stubs/java that don't compile yet (tools/excludes.py); read by pom.xml.\n")
        for rel in sorted(excluded):
            f.write(rel + "\n")
    print("%d of %d files excluded" % (len(excluded), len(files)))


if __name__ == "__main__":
    main()
