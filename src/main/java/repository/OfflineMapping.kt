/*
 * Extension functions that convert between the server model GetAllPagesResponseList and the
 * offline cache's Room rows, and do the same for tags and attributes. Posts always pass through
 * PostsEntity. Bookmark and post-detail rows are built from a PostsEntity and read back by
 * rebuilding one, so a post field has to be threaded through every positional constructor here in
 * the same order. Author data is flattened into a user id, name and image on the way in, and
 * rebuilt by author on the way out.
 */
package repository

import app.dortevan.android.entity.AttributesEntity
import app.dortevan.android.entity.BookmarkEntity
import app.dortevan.android.entity.PageDetailsEntity
import app.dortevan.android.entity.PagesEntity
import app.dortevan.android.entity.PostDetailsEntity
import app.dortevan.android.entity.PostsEntity
import app.dortevan.android.entity.TagsEntity
import app.dortevan.android.network.response.Attributes
import app.dortevan.android.network.response.AuthorData
import app.dortevan.android.network.response.GetAllPagesResponseList
import app.dortevan.android.network.response.Tags

// Server models <-> rows of the offline cache (AppDatabase).

internal fun GetAllPagesResponseList.toPostsEntity() = PostsEntity(
    id, title, status, level, appId, userId, clientId, type, slug, description, sourceFile, excerpt, updatedAt, createdAt,
    authorData?.userId?.toLongOrNull() ?: 0L, authorData?.name, authorData?.profileImage, content,
    overridePostMaster ?: 0, showCategories ?: 0, showTags ?: 0, showAuthor ?: 0, showPublishDate ?: 0, showRelatedPost ?: 0,
    relatedTo, deletedAt, featuredMedia, commentStatus, parentId, monetization, categories, isFeatured, publishedImmediate,
    publishedAt, tags, attributes, attributesData, isBookmarked
)

/**
 * A bookmark row always stores 1 as its last value, whatever bookmark flag the server sent.
 */
internal fun GetAllPagesResponseList.toBookmarkEntity() = toPostsEntity().let {
    BookmarkEntity(
        it.postId, it.title, it.status, it.level, it.appId, it.userId, it.clientId, it.type, it.slug, it.description, it.sourceFile,
        it.excerpt, it.updatedAt, it.createdAt, it.authorUserId, it.authorName, it.authorProfileImage, it.content,
        it.overridePostMasterSettings, it.showCategories, it.showTags, it.showAuthor, it.showPublishDate, it.showRelatedPost,
        it.relatedTo, it.deletedAt, it.featuredMedia, it.commentStatus, it.parentId, it.monetization, it.categories, it.isFeatured,
        it.publishedImmediate, it.publishedAt, it.tags, it.attributes, it.attributesData, 1
    )
}

/**
 * PostDetailsEntity takes no bookmark value, so the post's isBookmarked is not kept.
 */
internal fun GetAllPagesResponseList.toPostDetailsEntity() = toPostsEntity().let {
    PostDetailsEntity(
        it.postId, it.title, it.status, it.level, it.appId, it.userId, it.clientId, it.type, it.slug, it.description, it.sourceFile,
        it.excerpt, it.updatedAt, it.createdAt, it.authorUserId, it.authorName, it.authorProfileImage, it.content,
        it.overridePostMasterSettings, it.showCategories, it.showTags, it.showAuthor, it.showPublishDate, it.showRelatedPost,
        it.relatedTo, it.deletedAt, it.featuredMedia, it.commentStatus, it.parentId, it.monetization, it.categories, it.isFeatured,
        it.publishedImmediate, it.publishedAt, it.tags, it.attributes, it.attributesData
    )
}

/**
 * A missing author or a user id that is not a number is stored as 0. For example, userId "abc"
 * becomes 0L.
 */
internal fun GetAllPagesResponseList.toPageDetailsEntity() = PageDetailsEntity(
    id, title, status, parentId, level, appId, userId, clientId, type, slug, description, sourceFile, excerpt, updatedAt, createdAt,
    authorData?.userId?.toLongOrNull() ?: 0L, authorData?.name, authorData?.profileImage, content, isFeatured
)

/**
 * Returns null when both name and image are null, so a row that has only a user id gives no author
 * at all. A stored 0 otherwise comes back as userId "0".
 */
private fun author(userId: Long, name: String?, image: String?) =
    if (name == null && image == null) null else AuthorData(userId = userId.toString(), name = name, profileImage = image)

/**
 * Null content, categories and tags become empty. Content is copied into a new mutable list.
 */
internal fun PostsEntity.toPost() = GetAllPagesResponseList(
    id = postId, title = title, status = status, level = level, appId = appId, userId = userId, clientId = clientId, type = type,
    slug = slug, description = description, sourceFile = sourceFile, excerpt = excerpt, updatedAt = updatedAt, createdAt = createdAt,
    deletedAt = deletedAt, parentId = parentId, authorData = author(authorUserId, authorName, authorProfileImage),
    content = content.orEmpty().toMutableList(), featuredMedia = featuredMedia, commentStatus = commentStatus,
    monetization = monetization, categories = categories.orEmpty(), tags = tags.orEmpty(), attributes = attributes,
    attributesData = attributesData, isFeatured = isFeatured, isBookmarked = isBookmarked, publishedImmediate = publishedImmediate,
    publishedAt = publishedAt, overridePostMaster = overridePostMasterSettings, showCategories = showCategories, showTags = showTags,
    showAuthor = showAuthor, showRelatedPost = showRelatedPost, showPublishDate = showPublishDate, relatedTo = relatedTo
)

/**
 * Read through PostsEntity with 1 as the bookmark value, so every post read from bookmarks is
 * marked bookmarked.
 */
internal fun BookmarkEntity.toPost() = PostsEntity(
    postId, title, status, level, appId, userId, clientId, type, slug, description, sourceFile, excerpt, updatedAt, createdAt,
    authorUserId, authorName, authorProfileImage, content, overridePostMasterSettings, showCategories, showTags, showAuthor,
    showPublishDate, showRelatedPost, relatedTo, deletedAt, featuredMedia, commentStatus, parentId, monetization, categories,
    isFeatured, publishedImmediate, publishedAt, tags, attributes, attributesData, 1
).toPost()

/**
 * No bookmark value is passed, so the default of PostsEntity's constructor applies.
 */
internal fun PostDetailsEntity.toPost() = PostsEntity(
    postId, title, status, level, appId, userId, clientId, type, slug, description, sourceFile, excerpt, updatedAt, createdAt,
    authorUserId, authorName, authorProfileImage, content, overridePostMasterSettings, showCategories, showTags, showAuthor,
    showPublishDate, showRelatedPost, relatedTo, deletedAt, featuredMedia, commentStatus, parentId, monetization, categories,
    isFeatured, publishedImmediate, publishedAt, tags, attributes, attributesData
).toPost()

/**
 * The author is rebuilt from the three flattened columns, unlike pages rows, which keep authorData
 * whole.
 */
internal fun PageDetailsEntity.toPage() = GetAllPagesResponseList(
    id = page_id, title = title, status = status, parentId = parent_id, level = level, appId = appId, userId = userId,
    clientId = clientId, type = type, slug = slug, description = description, sourceFile = sourceFile, excerpt = excerpt,
    updatedAt = updatedAt, createdAt = createdAt, authorData = author(authorUserId, authorName, authorProfileImage),
    content = content.orEmpty().toMutableList(), isFeatured = isFeatured
)

/**
 * authorData is passed through as the row stored it. Null content becomes an empty mutable list.
 */
internal fun PagesEntity.toPage() = GetAllPagesResponseList(
    id = page_id, title = title, status = status, parentId = parent_id, level = level, appId = appId, userId = userId,
    clientId = clientId, type = type, slug = slug, description = description, sourceFile = sourceFile, excerpt = excerpt,
    updatedAt = updatedAt, createdAt = createdAt, authorData = authorData, content = content.orEmpty().toMutableList(),
    isFeatured = isFeatured
)

/**
 * Only the id and name go into the row, so toTags gives back only those two.
 */
internal fun Tags.toEntity() = TagsEntity(tagId = id, name = name)

internal fun TagsEntity.toTags() = Tags(tagId, name)

/**
 * The attribute's fields are passed in order, with values stored as they are.
 */
internal fun Attributes.toEntity() = AttributesEntity(id, label, icon_name, values)

/**
 * values is copied into a new ArrayList, and null becomes an empty list.
 */
internal fun AttributesEntity.toAttributes() = Attributes(attributeId, label, iconName, ArrayList(values.orEmpty()))
