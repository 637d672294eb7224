#!/usr/bin/env python3
"""Pins the ids of the tracked R.java in the resource table.

pins.py TRACKED_R GENERATED_R          prints a public.xml that gives every name of TRACKED_R that
                                       the table holds (GENERATED_R, aapt's R of the first pass)
                                       the id TRACKED_R gives it
pins.py --check TRACKED_R GENERATED_R  fails when a name of TRACKED_R has another id in the table
                                       or is missing from it (names of the given color, drawable,
                                       integer and interpolator types may be missing: the given
                                       lists hold the libraries' names too)
"""
import re
import sys

GIVEN = {"color", "drawable", "integer", "interpolator"}
FIELD = re.compile(r"public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;")
CLASS = re.compile(r"public static final class (\w+)")


def ids(path):
    table, kind = {}, None
    for line in open(path, encoding="utf-8"):
        m = CLASS.search(line)
        if m:
            kind = m.group(1)
            continue
        m = FIELD.search(line)
        if m and kind:
            table[(kind, m.group(1))] = int(m.group(2), 0)
    return table


def main(argv):
    check = argv[0] == "--check"
    tracked, generated = ids(argv[-2]), ids(argv[-1])
    if check:
        bad = [f"{k}/{n}: R.java {v:#x}, table {generated[(k, n)]:#x}"
               for (k, n), v in sorted(tracked.items()) if generated.get((k, n), v) != v]
        missing = [f"{k}/{n}" for (k, n) in sorted(tracked) if k not in GIVEN and (k, n) not in generated]
        if missing:
            print("not in the table: " + " ".join(missing), file=sys.stderr)
        for line in bad:
            print(line, file=sys.stderr)
        return 1 if bad or missing else 0
    print("<resources>")
    for (kind, name), value in sorted(tracked.items(), key=lambda item: item[1]):
        if (kind, name) in generated:
            if kind == "id":  # an id made by a layout's @+id is not defined yet when pins are read
                print(f'    <item type="id" name="{name}"/>')
            print(f'    <public type="{kind}" name="{name}" id="{value:#010x}"/>')
    print("</resources>")
    return 0


if __name__ == "__main__":
    sys.exit(main(sys.argv[1:]))
