#!/usr/bin/env python3
"""Locks the library closure of tools/deps.txt into pom.xml (between the closure markers).

Gradle-like: the highest version asked for anywhere wins (conflicting strict ranges get pinned), X, X-ktx,
X-jvm and X-android move together, `align GROUP[:PREFIX]` gives those artifacts one version. Each artifact
becomes a direct dependency, typed by its POM's packaging, with a *:* exclusion. Stops on a POM not served.
Usage: python3 tools/dep-closure.py [deps.txt] [pom.xml]
"""
import os, re, shutil, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
DEPS = sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "tools", "deps.txt")
POM = sys.argv[2] if len(sys.argv) > 2 else os.path.join(ROOT, "pom.xml")
REPO = os.environ.get("MAVEN_REPO", os.path.expanduser("~/.m2/repository"))
TREE = "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree"
BEGIN, END = "<!-- closure:begin (tools/dep-closure.py) -->", "<!-- closure:end -->"
QUAL = {"alpha": 1, "a": 1, "beta": 2, "b": 2, "milestone": 3, "m": 3, "rc": 4, "cr": 4, "snapshot": 5, "": 6, "ga": 6, "final": 6, "sp": 7}


def vkey(v):
    out = []
    for t in re.findall(r"\d+|[a-zA-Z]+", v):
        out.append((1, int(t), 0) if t.isdigit() else (0, QUAL.get(t.lower(), 6), t.lower()))
    while out and out[-1] == (1, 0, 0):
        out.pop()
    return out + [(0, 6, "")] if not out or out[-1][0] == 1 else out


def vmax(*vs):
    return max(vs, key=vkey)


def from_range(v):
    m = re.fullmatch(r"([\[(])([^,]*),?([^\])]*)([\])])", v)
    if not m:
        return v
    lo, hi = m.group(2).strip(), m.group(3).strip()
    if "," not in v:
        return lo
    return hi if hi and m.group(4) == "]" else lo


def read_deps():
    roots, aligns = {}, set()
    for line in open(DEPS):
        line = line.split("#", 1)[0].strip()
        if line.startswith("align "):
            aligns.add(line.split()[1])
        elif line:
            g, a, v = line.split(":")
            roots[(g, a)] = v
    return roots, aligns


def write_pom(path, roots, pins):
    dep = lambda g, a, v, x="": f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{x}</dependency>"
    with open(path, "w") as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                "<groupId>closure</groupId><artifactId>closure</artifactId><version>1</version>\n<dependencyManagement><dependencies>\n")
        f.write("\n".join(dep(g, a, v, f"<type>{t}</type>") for (g, a), v in sorted(pins.items()) for t in ("jar", "aar")))
        f.write("\n</dependencies></dependencyManagement><dependencies>\n")
        f.write("\n".join(dep(g, a, pins.get((g, a), v)) for (g, a), v in sorted(roots.items())))
        f.write("\n</dependencies></project>\n")


COORD = re.compile(r"([\w.\-]+):([\w.\-]+):(?:jar|aar|pom|bundle|[\w\-]+)(?::[\w.\-]+)?:(\[[^\]\)]*[\]\)]|\([^\]\)]*[\]\)]|[\w.\-]+)")


def run_tree(work, roots, pins):
    """Returns ({ga: versions asked for}, artifacts of the tree, POMs not served, error text)."""
    write_pom(os.path.join(work, "pom.xml"), roots, pins)
    out = os.path.join(work, "tree.txt")
    if os.path.exists(out):
        os.remove(out)
    p = subprocess.run(["mvn", "-B", "-f", os.path.join(work, "pom.xml"), TREE, "-Dverbose", "-DoutputFile=" + out],
                       capture_output=True, text=True)
    seen, nodes = {}, set()
    missing = sorted(set(re.findall(r"The POM for (\S+) is (?:missing|invalid)", p.stdout)))
    if p.returncode != 0:
        err = "\n".join(l for l in p.stdout.splitlines() if l.startswith("[ERROR]"))
        for c in COORD.finditer(err):
            if c[1] != "closure":
                seen.setdefault((c[1], c[2]), set()).add(from_range(c[3]))
        return seen, nodes, missing, err
    for line in open(out).read().splitlines()[1:]:
        body = re.sub(r"^[|+\\\- ]*", "", line).strip("()")
        c = re.match(r"([\w.\-]+):([\w.\-]+):[\w\-]+(?::[\w.\-]+)?:([^:\s]+):\w+", body)
        if not c:
            continue
        ga = (c[1], c[2])
        nodes.add(ga)
        seen.setdefault(ga, set()).add(c[3])
        for extra in re.findall(r"(?:conflict with|managed from) ([^;)\s]+)", body):
            seen[ga].add(from_range(extra))
    return seen, nodes, missing, None


def align(pins, aligns):
    for spec in aligns:
        g, _, prefix = spec.partition(":")
        ms = [ga for ga in pins if ga[0] == g and ga[1].startswith(prefix)]
        if ms:
            top = vmax(*(pins[ga] for ga in ms))
            for ga in ms:
                pins[ga] = top
    base = {}
    for g, a in pins:
        base.setdefault((g, re.sub(r"(-ktx)?(-jvm|-android)?$", "", a)), []).append((g, a))
    for fam in base.values():
        if len(fam) > 1:
            top = vmax(*(pins[ga] for ga in fam))
            for ga in fam:
                pins[ga] = top


def packaging(g, a, v):
    pom = os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.pom")
    m = re.search(r"<packaging>\s*([\w\-]+)\s*</packaging>", open(pom).read()) if os.path.exists(pom) else None
    return m.group(1) if m else "jar"


def main():
    roots, aligns = read_deps()
    pins = dict(roots)
    work = tempfile.mkdtemp(prefix="dep-closure-")
    for rnd in range(1, 40):
        seen, nodes, missing, err = run_tree(work, roots, pins)
        new = dict(pins)
        for ga, vs in seen.items():
            new[ga] = vmax(new.get(ga, "0"), *vs)
        align(new, aligns)
        if err and new == pins:
            sys.exit(f"dependency:tree failed (pom in {work}):\n{err}")
        print(f"round {rnd}: {len(nodes)} artifacts, {len(new)} pins" + (", resolution error" if err else ""), file=sys.stderr)
        if new == pins and nodes:
            break
        pins = new
    else:
        sys.exit("no fixpoint")
    if missing:
        sys.exit("not served: " + ", ".join(missing))
    shutil.rmtree(work)
    lines, types = [], {}
    for g, a in sorted(nodes):
        v = pins.get((g, a))
        t = packaging(g, a, v)
        t = {"bundle": "jar"}.get(t, t)
        types[t] = types.get(t, 0) + 1
        if t == "pom":
            print(f"skipped {g}:{a}:{v} (packaging pom)", file=sys.stderr)
            continue
        tt = "" if t == "jar" else f"<type>{t}</type>"
        lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{tt}"
                     "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    text = open(POM).read()
    i, j = text.index(BEGIN) + len(BEGIN), text.index(END)
    indent = text[text.rindex("\n", 0, j) + 1:j]
    open(POM, "w").write(text[:i] + "\n" + "\n".join(lines) + "\n" + indent + text[j:])
    print(f"{len(lines)} dependencies written to {POM} ({', '.join(f'{n} {t}' for t, n in sorted(types.items()))})", file=sys.stderr)


if __name__ == "__main__":
    main()
