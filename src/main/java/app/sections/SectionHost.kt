package app.sections

/**
 * A page that hosts the blue page's sections; the dialog and action hosts narrow it. The sections
 * cast it to their page, so it declares nothing itself.
 */
interface SectionHost
