// Stand-in for the library type that app.bridge.TaggedDelegate's kind-20 constructor takes under the
// made-up name lookup.TableSource: the tree only stores it, and calls no member of it.
package lookup

interface TableSource
