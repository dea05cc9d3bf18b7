package app.persistence.batch

import app.storage.FileOrchestrator

/** The orchestrator that hands out the batch files. */
typealias BatchFileOrchestrator = FileOrchestrator
