package app.core.cms.store

/** Something that watches the content store. */
interface ContentfulObserver
