package app.tasks

/** Bridge for the readable composer name `app.tasks.UiComposer`: the same composer as [Composer]. */
interface UiComposer : Composer
