/*
 * Declares suspend-style data calls for family members, sale-package lists, categories, contact
 * phones, fetching the user and logging out, plus a token stream.
 */
package app.repository;

import kotlin.Unit;

import app.data.entity2.CategoryEntity;

import app.data.entity2.BelmeDexEntity;

import kotlinx.coroutines.flow.Flow;

import app.model2.FamilyMemberEntity;

import data.entity.ContactPhoneEntity;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Each Object-returning method hands its result to the given Continuation. getToken
 * instead returns a Flow of strings.
 */
public interface PackageRepository {
    Object getFamilyMember(Continuation<? super List<FamilyMemberEntity>> continuation);
    /**
     * Has the same element type as getSalePackages; the two differ only in name.
     */
    Object getSalePackagesForHomeWithLimitCount(Continuation<? super List<BelmeDexEntity>> continuation);
    Object getSalePackages(Continuation<? super List<BelmeDexEntity>> continuation);
    Object getCategories(Continuation<? super List<CategoryEntity>> continuation);
    /**
     * Yields a single ContactPhoneEntity, not a list.
     */
    Object getContactPhones(Continuation<? super ContactPhoneEntity> continuation);
    /**
     * The Unit result tells the caller only about completion or failure.
     */
    Object fetchUser(Continuation<? super Unit> continuation);
    Flow<String> getToken();
    Object logout(Continuation<? super Unit> continuation);
}
