/*
 * Extends SectionHost without adding any members of its own.
 */
package app.blue.page;

import app.sections.SectionHost;

public interface BlueDialogHost extends SectionHost {
}
