/*
 * Keeps a single holder class whose integer kind decides what its three untyped slots hold and
 * which methods are meaningful. Some kinds carry a context and styled attributes for resource
 * lookups. Others carry a per-thread value, a view-model store with its factory, a deep-link
 * request, or pending-listener or timeout cleanup. Kind 3 acts as a provider that builds a kind 4
 * holder, and schedule() reads that holder's context, event store and scheduler config. Every
 * accessor casts the slots to the types its kind expects, so calling a method on a holder of
 * another kind fails with a cast error.
 */
package app.core

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.database.Cursor
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.PersistableBundle
import android.util.AttributeSet
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import bodies.BodyTypes
import bytes.ByteStrings
import colors.ColorLists
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.measurement.B1_2
import contexts.ContextResources
import creation.Extras
import creation.MutableExtras
import deferred.DeferredValue
import encoders.Encoder
import encoders.EncodingException
import encoders.ObjectEncoder
import encoding.EncodingWriter
import factories.Factory
import fonts.FontResources
import functions.Action
import holders.ValueHolder
import keys.ExtrasKey
import mapping.PriorityMapping
import priorities.Priority
import providers.Provider
import reflection.ClassMapping
import registry.ListenerRegistry
import scheduling.ConfigValue
import scheduling.Flag
import scheduling.SchedulerConfig
import snapshot.MainThread
import snapshot.ThreadLocalSupport
import snapshot.ThreadMap
import state.StateValue
import storage.EventStore
import storage.SqliteEventStore
import tasks.CompletionListener
import tasks.Task
import timeouts.TimeoutRegistry
import tracking.TrackedState
import transport.UploadContext
import typefaces.FontCallback
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.Adler32

// Holds up to three values whose meaning depends on kind.
class TaggedHolder : Factory, ValueHolder, CompletionListener {
  @JvmField
  val kind: Int
  @JvmField
  var first: Any? = null
  @JvmField
  var second: Any? = null
  @JvmField
  var third: Any? = null

  /**
   * Generic constructor: the caller picks the kind and is responsible for putting matching types
   * in each slot, for example encoder maps for encode() or a timeout registry, key and future for
   * onComplete().
   */
  constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
    this.kind = kind
    this.first = first
    this.second = second
    this.third = third
  }

  /**
   * Kind 7 holder used by getViewModel(): first is the store, second the factory (may be null),
   * third the creation extras copied on each new creation.
   */
  constructor(store: androidx.lifecycle.Y_2, factory: androidx.lifecycle.V_2?, extras: Extras) {
    this.kind = 7
    this.first = store
    this.second = factory
    this.third = extras
  }

  /**
   * Kinds 5 and 12 get their own slot setup, kind 11 leaves all slots null, and every other kind
   * gets three empty weak-keyed maps.
   */
  constructor(kind: Int) {
    this.kind = kind
    when (kind) {
      5 -> {
        // The per-thread map lives in an AtomicReference so get() can read it without locking,
        // while set() swaps it under the lock in second.
        this.first = AtomicReference(ThreadLocalSupport.EMPTY_MAP)
        this.second = Any()
      }
      11 -> {
      }
      12 -> {
        // A random UUID string becomes the id, so each kind 12 holder has a different one.
        val appId = UUID.randomUUID().toString()
        this.first = ByteStrings.fromString(appId)
        this.second = BodyTypes.DEFAULT
        this.third = ArrayList<Any?>()
      }
      else -> {
        this.first = WeakHashMap<Any, Any>()
        this.second = WeakHashMap<Any, Any>()
        this.third = WeakHashMap<Any, Any>()
      }
    }
  }

  /**
   * Kind 9 captures the intent's data URI, action and MIME type, which toString() prints.
   */
  constructor(intent: Intent) {
    this.kind = 9
    val scheduledActionId = intent.data
    val action = intent.action
    val mimeType = intent.type
    this.first = scheduledActionId
    this.second = action
    this.third = mimeType
  }

  constructor(context: Context?, attributes: TypedArray?) {
    this.kind = 0
    this.first = context
    this.second = attributes
  }

  constructor(registry: ListenerRegistry?, key: String?, listener: Action?) {
    this.kind = 6
    this.first = registry
    this.second = key
    // The listener is stored so removeListener() can later remove this exact instance from the
    // registry's list.
    this.third = listener as kotlin.jvm.internal.n_2?
  }

  constructor(state: TrackedState, parent: TaggedHolder?) {
    this.kind = 1
    this.first = state
    this.second = parent
    // The state's value is captured now so isChainValid() can later tell whether it has been
    // replaced.
    this.third = state.value
  }

  companion object {
    @JvmStatic
    fun obtain(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int): TaggedHolder {
      // Default style resource is 0, so only defStyleAttr and the given attribute set supply
      // values; recycleArray() should be called when done.
      return TaggedHolder(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
    }
  }

  @Suppress("UNCHECKED_CAST")
  @Throws(IOException::class)
  fun encode(value: Any, stream: ByteArrayOutputStream) {
    val objectEncoders = this.first as HashMap<Any?, Any?>
    val writer = EncodingWriter(stream, objectEncoders, this.second as HashMap<Any?, Any?>, this.third as ObjectEncoder?)
    // Lookup uses the exact runtime class, so a subclass with no entry of its own is rejected even
    // when its superclass has an encoder.
    val encoder: Encoder? = objectEncoders.get(value.javaClass) as ObjectEncoder?
    if (encoder == null) {
      throw EncodingException("No encoder for " + value.javaClass)
    }
    encoder.encode(value, writer)
  }

  fun resolveColorStateList(paramInt: Int): ColorStateList? {
    val typedArray = this.second as TypedArray
    // A resource reference is resolved through ColorLists first; the array's own color list is the
    // fallback when the attribute is absent, its id is 0, or that lookup yields null.
    if (typedArray.hasValue(paramInt)) {
      val j = typedArray.getResourceId(paramInt, 0)
      if (j != 0) {
        val list = ColorLists.getColorStateList(this.first as Context, j)
        if (list != null) {
          return list
        }
      }
    }
    return typedArray.getColorStateList(paramInt)
  }

  fun resolveDrawable(paramInt: Int): Drawable? {
    val typedArray = this.second as TypedArray
    if (typedArray.hasValue(paramInt)) {
      val resourceId = typedArray.getResourceId(paramInt, 0)
      if (resourceId != 0) {
        // Unlike the color path, a loaded drawable is returned even if null; the array's drawable
        // is only used when there is no value or no resource id.
        return ContextResources.getDrawable(this.first as Context, resourceId)
      }
    }
    return typedArray.getDrawable(paramInt)
  }

  /**
   * Completion drops the pending entry for the key under the registry's lock, then cancels the
   * timeout future without interrupting it if it is already running.
   */
  override fun onComplete(task: Task) {
    val registry = this.first as TimeoutRegistry
    val key = this.second as String?
    val future: Future<*> = this.third as ScheduledFuture<*>
    synchronized(registry.pending) {
      registry.pending.remove(key)
    }
    future.cancel(false)
  }

  /**
   * Unlike resolveDrawable(), this returns null instead of falling back to the array when no
   * resource id is set.
   */
  fun resolveCachedDrawable(paramInt: Int): Drawable? {
    val typedArray = this.second as TypedArray
    if (typedArray.hasValue(paramInt)) {
      val resourceId = typedArray.getResourceId(paramInt, 0)
      if (resourceId != 0) {
        val manager = DrawableManager.get()
        val context = this.first as Context
        // The shared manager is locked so concurrent callers do not use its resource manager at
        // the same time.
        return synchronized(manager) {
          manager.resourceManager.getDrawable(context, resourceId, true)
        }
      }
    }
    return null
  }

  fun resolveTypeface(paramInt: Int, i2: Int, callback: FontCallback?): Typeface? {
    val j = (this.second as TypedArray).getResourceId(paramInt, 0)
    if (j != 0) {
      // The TypedValue is created once and kept in third, so later font lookups reuse it.
      if ((this.third as TypedValue?) == null) this.third = TypedValue()
      val context = this.first as Context
      val value = this.third as TypedValue
      // A restricted context cannot load the font, so the method falls through and returns null.
      if (!context.isRestricted) {
        return FontResources.loadFont(context, j, value, i2, callback, true)
      }
    }
    return null
  }

  @Suppress("UNCHECKED_CAST")
  fun <T : androidx.lifecycle.T_2> getViewModel(modelClass: kotlin.jvm.internal.e_2, key: String): T {
    val factory = this.second as androidx.lifecycle.V_2?
    val store = this.first as androidx.lifecycle.Y_2
    val viewModels = store.a
    val existing = viewModels.get(key) as androidx.lifecycle.T_2?
    if (modelClass.d(existing)) {
      if (factory is androidx.lifecycle.X_2) {
        factory.d(existing!!)
      }
      return existing as T
    }
    // Extras are copied before the key is added, so the shared extras in third are left unchanged.
    val extras = MutableExtras(this.third as Extras)
    extras.map.put(ExtrasKey.VIEW_MODEL_KEY, key)
    // Newer factory entry points may be missing on older implementations.
    val viewModel: androidx.lifecycle.T_2 = try {
      factory!!.c(modelClass, extras)
    } catch (error: AbstractMethodError) {
      try {
        factory!!.b(ClassMapping.javaClassOf(modelClass), extras)
      } catch (fallbackError: AbstractMethodError) {
        factory!!.a(ClassMapping.javaClassOf(modelClass))
      }
    }
    // Storing under the key displaces any earlier entry, and that displaced entry gets b() called
    // on it.
    val previous = viewModels.put(key, viewModel) as androidx.lifecycle.T_2?
    if (previous != null) {
      previous.b()
    }
    return viewModel as T
  }

  override fun get(): Any? {
    when (this.kind) {
      // Each call resolves the providers again and returns a fresh kind 4 holder of context, event
      // store and config for schedule().
      3 -> {
        val context = (this.first as Provider).get() as Context
        val eventStore = (this.second as Provider).get() as EventStore
        val config = (this.third as DeferredValue).get() as SchedulerConfig
        return TaggedHolder(context, eventStore, config, 4)
      }
      else -> {
        val threadId = ThreadLocalSupport.currentThreadId()
        // The main thread's value is kept in third and read without locking; other threads look in
        // the map, and a negative index means no value, giving null.
        if (threadId == MainThread.id) {
          return this.third
        }
        val map = (this.first as AtomicReference<*>).get() as ThreadMap
        val index = map.find(threadId)
        return if (index >= 0) map.values[index] else null
      }
    }
  }

  fun isChainValid(): Boolean {
    // When the value has changed since capture the result is true; when it is unchanged, the
    // result needs a non-null, valid parent, so an unchanged root gives false.
    if ((this.first as StateValue).value === this.third) {
      val parent = this.second as TaggedHolder?
      if (parent == null || !parent.isChainValid()) {
        return false
      }
    }
    return true
  }

  fun recycleArray() {
    (this.second as TypedArray).recycle()
  }

  fun schedule(uploadContext: UploadContext, attemptNumber: Int, force: Boolean) {
    val config = this.third as SchedulerConfig
    val context = this.first as Context
    val serviceComponent = ComponentName(context, JobInfoSchedulerService::class.java)
    val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
    // The job id is a checksum of package, backend, priority and extras.
    val checksum = Adler32()
    // Every context input feeds one Adler32, so the same package, backend, priority and extras
    // always give the same job id and rescheduling targets the same job.
    checksum.update(context.packageName.toByteArray(Charset.forName("UTF-8")))
    val backendName = uploadContext.backendName
    checksum.update(backendName.toByteArray(Charset.forName("UTF-8")))
    val buffer = ByteBuffer.allocate(4)
    val priority: Priority = uploadContext.priority
    // Priority is written as a four-byte big-endian int, so the checksum depends on its numeric
    // mapping, not its name.
    checksum.update(buffer.putInt(PriorityMapping.toInt(priority)).array())
    val extras = uploadContext.extras
    if (extras != null) {
      checksum.update(extras)
    }
    // The checksum is a Long; toInt keeps only its low 32 bits as the job id.
    val jobId = checksum.value.toInt()
    if (!force) {
      for (info in jobScheduler.allPendingJobs) {
        // A job without this extra reads as attempt 0.
        val pendingAttempt = info.extras.getInt("attemptNumber")
        if (info.id == jobId) {
          // Example: a pending job with this id at attempt 2 blocks a request for attempt 1 or 2,
          // but a request for attempt 3 breaks out and reschedules.
          if (pendingAttempt >= attemptNumber) {
            B1_2.t("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", uploadContext)
            return
          }
          break
        }
      }
    }
    val cursor: Cursor = (this.second as SqliteEventStore).getDatabase()
      .rawQuery(
        "SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
        arrayOf(backendName, PriorityMapping.toInt(priority).toString())
      )
    // With no stored row for this backend and priority, the next request time is taken as 0; the
    // cursor is closed on every path.
    val nextRequestMs: Long = try {
      if (cursor.moveToNext()) {
        cursor.getLong(0)
      } else {
        0L
      }
    } finally {
      cursor.close()
    }
    val builder = JobInfo.Builder(jobId, serviceComponent)
    builder.setMinimumLatency(config.getScheduleDelay(priority, nextRequestMs, attemptNumber))
    val flags = (config.configs.get(priority) as ConfigValue).flags
    // Network type 2 requires an unmetered network; otherwise 1 allows any network.
    if (flags.contains(Flag.NETWORK_UNMETERED)) {
      builder.setRequiredNetworkType(2)
    } else {
      builder.setRequiredNetworkType(1)
    }
    if (flags.contains(Flag.DEVICE_CHARGING)) {
      builder.setRequiresCharging(true)
    }
    if (flags.contains(Flag.DEVICE_IDLE)) {
      builder.setRequiresDeviceIdle(true)
    }
    val bundle = PersistableBundle()
    // The bundle carries attempt, backend, priority and Base64 extras, which is what the job needs
    // to rebuild the upload context and what the duplicate check above reads.
    bundle.putInt("attemptNumber", attemptNumber)
    bundle.putString("backendName", backendName)
    bundle.putInt("priority", PriorityMapping.toInt(priority))
    if (extras != null) {
      bundle.putString("extras", Base64.encodeToString(extras, 0))
    }
    builder.setExtras(bundle)
    val args = arrayOf<Any?>(
      uploadContext,
      jobId,
      config.getScheduleDelay(priority, nextRequestMs, attemptNumber),
      nextRequestMs,
      attemptNumber
    )
    val tag = "TRuntime." + "JobInfoScheduler"
    // Level 3 is debug, so the message is only formatted when debug logging is enabled for this
    // tag.
    if (Log.isLoggable(tag, 3)) {
      Log.d(
        tag,
        String.format(
          "Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d",
          *args
        )
      )
    }
    // Scheduling with an id that is already in use replaces that job, which is how a higher
    // attempt supersedes an earlier one.
    jobScheduler.schedule(builder.build())
  }

  @Suppress("UNCHECKED_CAST")
  fun set(paramObject: Any?) {
    val threadId = ThreadLocalSupport.currentThreadId()
    // Main-thread writes go straight to third with no lock, matching the read path in get().
    if (threadId == MainThread.id) {
      this.third = paramObject
      return
    }
    synchronized(this.second!!) {
      val currentSet = (this.first as AtomicReference<Any?>).get() as ThreadMap
      val valueStartIndex = currentSet.find(threadId)
      // An existing entry for this thread is overwritten in place; otherwise the map returned by
      // withValue is published through the AtomicReference for lock-free readers.
      if (valueStartIndex >= 0) {
        currentSet.values[valueStartIndex] = paramObject
        return
      }
      (this.first as AtomicReference<Any?>).set(currentSet.withValue(threadId, paramObject))
    }
  }

  @Suppress("UNCHECKED_CAST")
  fun removeListener() {
    val registry = this.first as ListenerRegistry
    val str = this.second as String?
    val list = registry.read(str) as MutableList<Any?>?
    if (list != null) {
      list.remove(this.third as kotlin.jvm.internal.n_2?)
    }
    // The list is written back only while it still has entries; a list emptied by this removal is
    // not written back.
    if (list != null && !list.isEmpty()) {
      registry.write(str, list)
    }
  }

  override fun toString(): String {
    val kind = this.kind
    // Only kind 9 has a custom form; for example a request with just a URI prints as
    // NavDeepLinkRequest{ uri=... }, and null parts are omitted.
    if (kind != 9) {
      return super.toString()
    }
    val sb = java.lang.StringBuilder("NavDeepLinkRequest{")
    val uri = this.first as Uri?
    if (uri != null) {
      sb.append(" uri=")
      sb.append(uri.toString())
    }
    val str = this.second as String?
    if (str != null) {
      sb.append(" action=")
      sb.append(str)
    }
    val str2 = this.third as String?
    if (str2 != null) {
      sb.append(" mimetype=")
      sb.append(str2)
    }
    sb.append(" }")
    val txt = sb.toString()
    return txt
  }
}
