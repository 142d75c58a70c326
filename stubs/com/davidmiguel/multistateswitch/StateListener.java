// Stand-in for the multistateswitch library's state listener (the library is not served by Maven
// Central): told the index and the text of the state that was selected.
package com.davidmiguel.multistateswitch;

public interface StateListener {
    void onStateSelected(int stateIndex, String stateName);
}
