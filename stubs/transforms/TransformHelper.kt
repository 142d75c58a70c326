// Stand-in for the library's internal draw-transform helper that the project's copied draw code
// creates with a kind and its owner.
package transforms

class TransformHelper(val kind: Int, val owner: Any?)
