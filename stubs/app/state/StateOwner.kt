// Stand-in for the library's internal state owner that the project's copied holder keeps.
package app.state

interface StateOwner
