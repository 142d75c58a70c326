// Stand-in for a layout node class of Compose's internals that the project's copied code names
// under a machine name (no such public class exists).
package androidx.compose.ui.node

class a_2
